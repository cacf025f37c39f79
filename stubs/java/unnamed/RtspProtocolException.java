// Stand-in for media3's RtspMediaSource.RtspPlaybackException.
package unnamed;

public class RtspProtocolException extends java.io.IOException {
    public RtspProtocolException(String message) {
        super(message);
    }

    public RtspProtocolException(Throwable cause) {
        super(cause);
    }

    public RtspProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
