// Plain stand-in for media3's AudioRendererEventListener.EventDispatcher (decoderReleased) (a renamed library internal): only what the core calls.
package unnamed;

public class AudioEventDispatcher {
    public Object listener;
}
