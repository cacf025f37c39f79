package unnamed;

/**
 * The play screen's time step (seconds a seek key moves), stored as "play_time_step".
 */
public final class PlayTimeHolder {
    /**
     * Used when no step was saved: one seek key moves 10 seconds.
     */
    public static int defaultStep = 10;
}
