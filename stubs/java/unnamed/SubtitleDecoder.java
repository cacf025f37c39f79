// Stand-in for media3's SubtitleParser interface implemented by TaggedHolder's Mp4Webvtt role.
package unnamed;

// Subtitles are not decoded by the stand-ins: they give no cues.
public interface SubtitleDecoder {
    default void parseCues(byte[] data, int offset, int length, CueCallback callback, CueConsumer consumer) {
    }

    default DecodeResult decode(int type, byte[] data, int length) {
        return null;
    }
}
