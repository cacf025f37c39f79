package unnamed;

/**
 * A list's border key: told that the D-pad left it in a direction; true when consumed.
 */
public interface ViewRecycler {
    /**
     * Returning false leaves the key unconsumed.
     */
    boolean onDpadUp(int direction);
}
