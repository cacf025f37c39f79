package unnamed;

/**
 * A player engine that lists the tracks of an adaptive (DASH/HLS) stream; asked after TrackSource.
 */
public interface DashTrackSource {
    TrackInfo getTrackInfo();

    // plays the track with this engine index instead of the current one of its type
    void setTrack(int index);
}
