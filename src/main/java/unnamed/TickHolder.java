package unnamed;

import java.util.Date;

/**
 * The clock: the current time and the listener told every 30 seconds.
 */
public class TickHolder {
    public final Date date = new Date();
    public ClockListener listener;
}
