// Plain stand-in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot (a renamed library internal): only what the core calls.
package unnamed;

public class TimelineSnapshot {
    public PlayerTimeline child;
}
