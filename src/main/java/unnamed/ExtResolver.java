package unnamed;

/**
 * The extend value a type-4 site gets with its requests.
 */
public class ExtResolver {

    public static String resolve(String ext) {
        // null becomes ""; surrounding spaces are dropped, so " a " gives "a".
        return ext == null ? "" : ext.trim();
    }
}
