// Stand-in for media3's PlaybackInfo.
package unnamed;

public class TimelineHolder {
    public PlayerTimeline window;
    public PeriodId child;
    public long periodCount;
    public long size;
}
