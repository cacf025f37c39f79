// Plain stand-in for media3's PlaybackInfo (frame.payload = trackSelectorResult.tracks) in an ExoPlayerImpl listener event (a renamed library internal): only what the core calls.
package unnamed;

public class FrameHolder {
    public Frame frame;

    public static class Frame {
        public Payload payload;
    }
}
