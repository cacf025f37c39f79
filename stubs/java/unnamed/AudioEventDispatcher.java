// Stand-in for media3's AudioRendererEventListener.EventDispatcher.
package unnamed;

public class AudioEventDispatcher {
    public Object listener;
}
