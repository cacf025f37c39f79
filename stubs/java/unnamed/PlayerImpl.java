// Stand-in for media3's ExoPlayerImpl as its playback-info updates and its component listener
// reach it: the pending update count, the media source snapshots, the current playback info and
// the analytics collector.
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
    public AnalyticsDispatcher analytics;

    // Playback info is not dispatched to listeners here: the new one is kept.
    public void setPlayback(TimelineHolder playback, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int ignored) {
        this.playback = playback;
    }
}
