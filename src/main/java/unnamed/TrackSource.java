package unnamed;

/**
 * A player engine that lists its audio and video tracks.
 */
public interface TrackSource {
    /**
     * Track indices in the result are the ones setTrack takes.
     */
    TrackInfo getTrackInfo();

    // plays the track with this engine index instead of the current one of its type
    void setTrack(int index);
}
