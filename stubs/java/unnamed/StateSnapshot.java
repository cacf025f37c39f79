// Plain stand-in for media3's DataSource (HttpDataSource) returned by DefaultHttpDataSource.Factory (a renamed library internal): only what the core calls.
package unnamed;

public class StateSnapshot {
}
