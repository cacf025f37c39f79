// Plain stand-in for media3's RendererCapabilities.Listener (a renamed library internal): only what the core calls.
package unnamed;

public interface EventObserver {
}
