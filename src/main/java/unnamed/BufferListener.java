package unnamed;

/**
 * Told when playback starts or stops buffering.
 */
public interface BufferListener {

    /**
     * True when buffering starts, false when it stops.
     */
    void onBuffering(boolean isBuffering);
}
