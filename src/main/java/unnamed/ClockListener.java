package unnamed;

/**
 * Told on the UI thread every 30 seconds by the clock.
 */
public interface ClockListener {
    /**
     * Runs on the UI thread, so it may touch views but should return quickly.
     */
    void onTick();
}
