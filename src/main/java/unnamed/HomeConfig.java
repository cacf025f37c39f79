package unnamed;

import com.github.ralmelia.utils.Cache;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Home-screen settings.
 */
public class HomeConfig {

    /**
     * The player chosen in the settings ("play_type"): 0 is the system player, 1 IJK, 2 Exo.
     */
    public static int getPlayerType() {
        // Defaults to 1, IJK, when nothing has been saved.
        return Cache.get("play_type", 1);
    }

    public static String getPlayerName(int type) {
        // Any type other than 0 or 1 is named Exo.
        return type == 0 ? "系统" : type == 1 ? "IJK" : "Exo";
    }

    /**
     * The engine of a player type: the system player for 0, IJK for 1, Exo (media3) for 2.
     */
    public static PlayerFactory getPlayerFactory(int type) {
        // Any type other than 0 and 2 builds IJK; for example 3 does.
        return type == 0 ? AndroidMediaPlayerFactory.create() : type == 2 ? ExoMediaPlayerFactory.create() : new IjkPlayerFactory();
    }
}
