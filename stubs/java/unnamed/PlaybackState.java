// Stand-in for media3's MediaCodecAudioRenderer as its audio-sink listener reaches it: the renderer's
// event handler and the owner of its wake-up listener.
package unnamed;

public class PlaybackState extends RendererBase {
    public HandlerHolder eventHandler;
    public OverlayHolder popup;
    // Flags the audio sink sets through its listener.
    public boolean finished;
    public boolean busy;
}
