package unnamed;

import java.util.Date;

/**
 * A clock's state (DispatchRunnable case 4): the time it last read, and the listener told every
 * 30 seconds.
 */
public class ClockTimer {
    /**
     * Starts at the creation time, before the first tick.
     */
    public Object date = new Date();
    public Object listener;
}
