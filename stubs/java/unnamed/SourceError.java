// Plain stand-in for media3's RtspMediaSource.RtspPlaybackException (a renamed library internal): only what the core calls.
package unnamed;

public class SourceError extends java.io.IOException {
    public SourceError(String message, Throwable cause) {
        super(message, cause);
    }
}
