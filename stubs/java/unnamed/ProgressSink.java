// Plain stand-in for media3's RtspSessionTiming (onSessionTimelineUpdated argument) (a renamed library internal): only what the core calls.
package unnamed;

public class ProgressSink extends ProgressInfo {
    public ProgressSink(long position, long duration) {
        super(position, duration);
    }
}
