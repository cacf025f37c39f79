// Plain stand-in for media3's SeekMap.Unseekable (a renamed library internal): only what the core calls.
package unnamed;

public class ElementCause extends IcyTimeline {
    public ElementCause(long durationUs) {
        super(durationUs);
    }
}
