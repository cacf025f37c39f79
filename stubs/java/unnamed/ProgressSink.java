// Stand-in for media3's RtspSessionTiming.
package unnamed;

public class ProgressSink extends ProgressInfo {
    public ProgressSink(long position, long duration) {
        super(position, duration);
    }
}
