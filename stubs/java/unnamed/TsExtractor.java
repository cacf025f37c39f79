// Stand-in for media3's RTSP RtpExtractor.
package unnamed;

public class TsExtractor {
    public final Object upstream;
    public final int index;
    public boolean started;
    public long seekPosition = -9223372036854775807L;
    public int trackId = -1;
    public Object output;

    public TsExtractor(Object upstream, int index) {
        this.upstream = upstream;
        this.index = index;
    }

    public void init(Object output) {
        this.output = output;
    }

    public void seek(long position, long timeUs) {
        this.seekPosition = timeUs;
    }

    // Nothing is extracted: the input reads as ended.
    public int read(Object input, Object seekPosition) {
        this.started = true;
        return -1;
    }
}
