package unnamed;

/**
 * The player settings' callbacks: the player type, an error, fetching an image or a source.
 */
public interface PlaybackCallback {

    int getPlayerType();

    void onPlayerError(String message);

    void fetchImage(String name);

    void fetchSource(String name);
}
