// Stand-in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot.
package unnamed;

public class TimelineSnapshot {
    public PlayerTimeline child;
}
