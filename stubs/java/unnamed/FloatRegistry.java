package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for EasyFloat's FloatingWindowManager (not served): the floating windows by tag.
 */
public class FloatRegistry {

    public static final ConcurrentHashMap<String, FloatWindow> floats = new ConcurrentHashMap<>();
}
