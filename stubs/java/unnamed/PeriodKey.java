// Stand-in for media3's MediaSource.MediaPeriodId.
package unnamed;

public class PeriodKey extends PeriodId {
    public long windowIndex;
    public Object sequence;

    public PeriodKey withSequence(Object sequence) {
        PeriodKey copy = new PeriodKey();
        copy.window = sequence;
        copy.sequence = sequence;
        copy.windowIndex = this.windowIndex;
        return copy;
    }
}
