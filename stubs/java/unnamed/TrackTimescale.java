// Plain stand-in for media3's FlacStreamMetadata (sample rate, total samples) (a renamed library internal): only what the core calls.
package unnamed;

public class TrackTimescale {
    public long timescale;
    public long sampleCount;
}
