// Plain stand-in for media3's RtspMediaSource.RtspUdpUnsupportedTransportException (a renamed library internal): only what the core calls.
package unnamed;

public class RtspFatalException extends RtspProtocolException {
    public RtspFatalException(String message) {
        super(message);
    }
}
