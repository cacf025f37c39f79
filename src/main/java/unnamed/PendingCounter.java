package unnamed;

/**
 * Counts pending steps down; its owner finishes at zero.
 */
public class PendingCounter {

    public int count;
    /**
     * The task that finishes once count is down to zero.
     */
    public CountdownTask owner;
}
