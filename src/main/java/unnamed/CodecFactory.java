/*
 * Makes subtitle codecs, either for a track type with parameters or with default settings.
 */
package unnamed;

/**
 * Makes subtitle codecs.
 */
public interface CodecFactory {

    SubtitleCodec createEncoder(TrackType trackType, CodecParams params);

    SubtitleCodec createDefaultEncoder();
}
