// Plain stand-in for media3's LoadEventInfo (AnalyticsListener onLoadError lambda ctor argument) (a renamed library internal): only what the core calls.
package unnamed;

public class LoadInfo {
}
