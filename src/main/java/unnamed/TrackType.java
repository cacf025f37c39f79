package unnamed;

/**
 * Track type of a subtitle codec.
 */
public enum TrackType {
    /**
     * The only constant, so every subtitle codec gets this type.
     */
    UNKNOWN
}
