// Plain stand-in for media3's BaseRenderer (a renamed library internal): only what the core calls.
package unnamed;

public class RendererBase {
    public final Object lock = new Object();
    public EventObserver receiver;
}
