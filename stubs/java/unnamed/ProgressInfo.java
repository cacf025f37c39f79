// Stand-in for media3's RtspSessionTiming.
package unnamed;

public class ProgressInfo {
    public final long position;
    // -9223372036854775807L when unknown.
    public final long duration;

    public ProgressInfo(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }
}
