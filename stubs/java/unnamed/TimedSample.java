// Stand-in for media3's SubtitleExtractor.Sample.
package unnamed;

public class TimedSample {
    public final long timeUs;
    public final byte[] data;

    public TimedSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
