// Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate.
package unnamed;

public class TimelineEntry {
    public Object timeline;
    public int size;
    public boolean done;
    public int periodCount;
}
