// Plain stand-in for media3's Timeline.Period (positionInWindowUs) (a renamed library internal): only what the core calls.
package unnamed;

public class PeriodInfo {
    public Object uid;
    // Position of the period in its window.
    public long window;
}
