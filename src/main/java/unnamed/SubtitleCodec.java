package unnamed;

/**
 * A subtitle codec for a track type.
 */
public class SubtitleCodec {

    public final TrackType trackType;
    public final CodecParams params;

    public SubtitleCodec(TrackType trackType, CodecParams params) {
        this.trackType = trackType;
        this.params = params;
    }
}
