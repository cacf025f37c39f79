// Stand-in for media3's RtspMediaSource.RtspUdpUnsupportedTransportException.
package unnamed;

public class RetryableReadException extends SourceError {
    public RetryableReadException(String message) {
        super(message, null);
    }
}
