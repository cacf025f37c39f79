// Plain stand-in for media3's SeekMap.Unseekable (ctor(C.TIME_UNSET)) set for ICY streams in ProgressiveMediaPeriod.setSeekMap (a renamed library internal): only what the core calls.
package unnamed;

public class IcyTimeline extends SeekInfo {
    public final long durationUs;

    public IcyTimeline(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDuration() {
        return this.durationUs;
    }
}
