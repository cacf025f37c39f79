package unnamed;

import com.github.ralmelia.utils.Cache;

/**
 * The player's saved settings; the saved play position is kept as "play_position".
 */
public class PlaybackSettings {

    /**
     * One shared instance; getConfig and getPrefs both return it.
     */
    private static final PlaybackSettings config = new PlaybackSettings();

    public static PlaybackSettings getConfig() {
        return config;
    }

    public PlaybackSettings getPrefs() {
        return this;
    }

    public void setPosition(int position) {
        // Saved as an int under "play_position"; each call overwrites the last.
        Cache.put("play_position", position);
    }
}
