// Stand-in for media3's RtspMediaSource.RtspUdpUnsupportedTransportException.
package unnamed;

// The same media3 class as RetryableReadException, under the name TaskRunnable uses.
public class RtspFatalException extends RetryableReadException {
    public RtspFatalException(String message) {
        super(message);
    }
}
