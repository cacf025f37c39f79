// Stand-in for media3's PlaybackInfo.
package unnamed;

public class FrameHolder {
    public Frame frame;

    public static class Frame {
        public Payload payload;
    }
}
