package unnamed;

/**
 * The clock that DispatchRunnable case 4 ticks.
 */
public class TickHolder {
    /**
     * One timer per holder, created with it and never replaced.
     */
    public final ClockTimer timer = new ClockTimer();
}
