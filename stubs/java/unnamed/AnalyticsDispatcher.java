// Stand-in for media3's DefaultAnalyticsCollector.
package unnamed;

public class AnalyticsDispatcher {
    public final java.util.List<Object> sent = new java.util.ArrayList<>();

    public PlaybackEventTime createReadingEventTime() {
        return new PlaybackEventTime();
    }

    public void sendEvent(PlaybackEventTime eventTime, int eventFlag, Object event) {
        // Only records the event, notifying no listeners.
        this.sent.add(event);
    }
}
