/*
 * Gives the display names of theme ids 0, 1 and 2, filled in once when the class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The themes' names by id.
 */
public class ThemeNames {
    public static final Map<Integer, String> names = new HashMap<>();

    static {
        names.put(0, "默认");
        names.put(1, "深色");
        names.put(2, "浅色");
    }
}
