// Plain stand-in for media3's MediaSource.MediaPeriodId (periodUid, isAd) (a renamed library internal): only what the core calls.
package unnamed;

public class PeriodId {
    // The period's uid.
    public Object window;

    public boolean isEmpty() {
        return this.window == null;
    }
}
