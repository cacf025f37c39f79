package unnamed;

/**
 * The player settings' callbacks: the player type, an error, fetching an image or a source, the
 * label of a setting's value.
 */
public interface PlaybackCallback {

    int getPlayerType();

    void onPlayerError(String message);

    void fetchImage(String name);

    void fetchSource(String name);

    /**
     * value is the raw setting; the returned text is what the row shows.
     */
    String formatValue(Object value);
}
