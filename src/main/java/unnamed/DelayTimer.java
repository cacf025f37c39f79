package unnamed;

/**
 * A delay in milliseconds.
 */
public class DelayTimer {

    /**
     * Milliseconds; the class sets no range, so zero or negative values pass through.
     */
    public final long delayMillis;

    public DelayTimer(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
