// Stand-in for media3's Timeline.Period.
package unnamed;

public class PeriodInfo {
    public Object uid;
    // Position of the period in its window.
    public long window;
}
