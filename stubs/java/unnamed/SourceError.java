// Stand-in for media3's RtspMediaSource.RtspPlaybackException.
package unnamed;

public class SourceError extends java.io.IOException {
    public SourceError(String message, Throwable cause) {
        super(message, cause);
    }
}
