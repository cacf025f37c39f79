// Plain stand-in for media3's AnalyticsListener (target of ListenerSet.Event lambdas) (a renamed library internal): only what the core calls.
package unnamed;

public interface ChunkRecord {
}
