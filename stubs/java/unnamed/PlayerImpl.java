// Stand-in for media3's ExoPlayerImpl as its playback-info updates reach it: the pending update
// count, the media source snapshots and the current playback info.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public int childCount;
    public int periodCount;
    public boolean changed;
    public TimelineHolder playback = new TimelineHolder();
    public int position;
    public long offset;
    public final List<Object> timelineList = new ArrayList<>();
    public final PeriodInfo offsets = new PeriodInfo();

    // Playback info is not dispatched to listeners here: the new one is kept.
    public void setPlayback(TimelineHolder playback, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int ignored) {
        this.playback = playback;
    }
}
