package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Stands in for EasyFloat's FloatingWindowManager window map: the floats by tag. */
public class FloatRegistry {

    public static final ConcurrentHashMap floats = new ConcurrentHashMap();
}
