// Stand-in for media3's SeekMap.Unseekable.
package unnamed;

public class ElementCause extends IcyTimeline {
    public ElementCause(long durationUs) {
        super(durationUs);
    }
}
