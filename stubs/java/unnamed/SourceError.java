// Stand-in for media3's RtspMediaSource.RtspPlaybackException.
package unnamed;

// The same media3 class as RtspProtocolException, under the name PlayerEventListener uses.
public class SourceError extends RtspProtocolException {
    public SourceError(String message, Throwable cause) {
        super(message, cause);
    }
}
