// Stand-in for media3's CuesWithTiming.
package unnamed;

public class SubtitleParts {
    public final java.util.List cues;
    public final long startTimeUs;
    public final long durationUs;

    public SubtitleParts(java.util.List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
