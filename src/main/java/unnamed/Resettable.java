package unnamed;

/**
 * Something that goes back to a given state (0 is idle).
 */
public interface Resettable {

    /**
     * The default does nothing; state 0 means idle.
     */
    default void reset(int state) {
    }
}
