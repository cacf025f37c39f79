package unnamed;

/**
 * Told when an audio track is set up or released, with its config.
 */
public interface RenderCallback {
    /**
     * Both take the track's adapter, which carries its config.
     */
    void onCompletion(MultiAdapter adapter);
    void notifyAdapter(MultiAdapter adapter);
}
