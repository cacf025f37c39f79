// Stand-in for media3's RendererCapabilities.Listener.
package unnamed;

public interface EventObserver {
}
