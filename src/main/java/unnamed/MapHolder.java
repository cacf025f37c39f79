package unnamed;

/**
 * Builds a map.
 */
public class MapHolder {

    /**
     * Raw HashMap: null keys and values are allowed, and iteration order is unspecified.
     */
    public final java.util.Map map = new java.util.HashMap();
}
