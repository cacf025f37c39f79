package unnamed;

/**
 * Takes a new API (config) address, and a track name.
 */
public interface Configurable {
    void configure(String url);
    void onTrack(String name);
}
