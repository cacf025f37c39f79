package unnamed;

/**
 * Handles a key that would move focus out of a list border; true when it is consumed.
 */
public interface FocusHandler {
    /**
     * Return false to leave the key to the default handling.
     */
    boolean handleKey(int direction);
}
