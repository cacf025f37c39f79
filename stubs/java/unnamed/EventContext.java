// Plain stand-in for media3's AnalyticsListener.EventTime (constructor argument dropped) (a renamed library internal): only what the core calls.
package unnamed;

public class EventContext {
}
