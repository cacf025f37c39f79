// Plain stand-in for media3's PlaybackInfo (a renamed library internal): only what the core calls.
package unnamed;

public class TimelineHolder {
    public PlayerTimeline window;
    public PeriodId child;
    public long periodCount;
}
