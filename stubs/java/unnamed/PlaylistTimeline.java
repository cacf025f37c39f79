// Stand-in for media3's PlaylistTimeline.
package unnamed;

public class PlaylistTimeline extends PlayerTimeline {
    public final PlayerTimeline[] timelines;

    public PlaylistTimeline(PlayerTimeline[] timelines) {
        this.timelines = timelines;
        for (PlayerTimeline timeline : timelines) {
            // Child period uids are added bare here, while media3 pairs each with its child
            // timeline's uid.
            this.periodUids.addAll(timeline.periodUids);
            this.periodPositions.addAll(timeline.periodPositions);
        }
    }
}
