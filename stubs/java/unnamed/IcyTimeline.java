// Stand-in for media3's SeekMap.Unseekable.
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
