// Plain stand-in for media3's RtspMediaSource.RtspUdpUnsupportedTransportException (a renamed library internal): only what the core calls.
package unnamed;

public class RetryableReadException extends SourceError {
    public RetryableReadException(String message) {
        super(message, null);
    }
}
