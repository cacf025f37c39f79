package unnamed;

/**
 * Fired once by whoever it was handed to.
 */
public interface EventListener {

    /**
     * Takes no arguments; the listener keeps whatever state it needs.
     */
    void fire();
}
