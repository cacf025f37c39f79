// Plain stand-in for media3's AnalyticsListener.EventTime (DispatchRunnable) (a renamed library internal): only what the core calls.
package unnamed;

public class Token {
}
