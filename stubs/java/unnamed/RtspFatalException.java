// Stand-in for media3's RtspMediaSource.RtspUdpUnsupportedTransportException.
package unnamed;

public class RtspFatalException extends RtspProtocolException {
    public RtspFatalException(String message) {
        super(message);
    }
}
