// Stand-in for media3's BaseRenderer.
package unnamed;

public class RendererBase {
    public final Object lock = new Object();
    public EventObserver receiver;
}
