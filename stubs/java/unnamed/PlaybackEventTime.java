// Plain stand-in for media3's AnalyticsListener.EventTime (from createReadingEventTime) (a renamed library internal): only what the core calls.
package unnamed;

public class PlaybackEventTime {
}
