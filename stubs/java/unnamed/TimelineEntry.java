// Plain stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate (a renamed library internal): only what the core calls.
package unnamed;

public class TimelineEntry {
    public Object timeline;
    public int size;
    public boolean done;
    public int periodCount;
}
