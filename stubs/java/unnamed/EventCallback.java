// Stand-in for media3's DefaultAnalyticsCollector ListenerSet.Event lambda.
package unnamed;

/**
 * Holds the values only and never calls a listener.
 */
public final class EventCallback {
    public final PlaybackEventTime eventTime;
    public final String decoderName;
    public final int kind;

    public EventCallback(PlaybackEventTime eventTime, String decoderName, int kind) {
        this.eventTime = eventTime;
        this.decoderName = decoderName;
        this.kind = kind;
    }
}
