package unnamed;

import com.github.ralmelia.utils.Cache;

/**
 * Home-screen settings.
 */
public class HomeConfig {

    /**
     * The player chosen in the settings ("play_type"): 1 is IJK, 2 Exo.
     */
    public static int getPlayerType() {
        return Cache.get("play_type", 1);
    }
}
