// Stand-in for media3's MediaSource.MediaPeriodId.
package unnamed;

public class PeriodId {
    // The period's uid.
    public Object window;

    public boolean isEmpty() {
        return this.window == null;
    }
}
