package unnamed;

/**
 * Maps a time in microseconds to a sample index of a track.
 */
public interface ValueSink {

    /**
     * Takes microseconds. A time in milliseconds must be multiplied by 1000 first.
     */
    long scaleTime(long timeUs);
}
