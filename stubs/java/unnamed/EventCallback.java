// Plain stand-in for media3's DefaultAnalyticsCollector ListenerSet.Event lambda (onAudioDecoderReleased, merged kind 28) (a renamed library internal): only what the core calls.
package unnamed;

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
