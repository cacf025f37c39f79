// Stand-in for media3's FlacStreamMetadata.
package unnamed;

public class TrackTimescale {
    public long timescale;
    public long sampleCount;
}
