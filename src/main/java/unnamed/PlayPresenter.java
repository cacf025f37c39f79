/*
 * Holds a second IJK player. prepare releases any earlier engine and makes a new one. play records
 * the info and config, sets the info's string form as the source and starts asynchronous
 * preparation. seekTo moves the engine.
 */
package unnamed;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The play screen's second player, kept at the video view's position (PlayActivityTask).
 */
public final class PlayPresenter {

    public final Player player = new Player();

    public static final class Player {
        public IjkMediaPlayer engine;
        public PlayInfoHolder playing;
        public JSONObject config;

        /**
         * prepare must run before play or seekTo, since engine is only created here.
         */
        public void prepare() {
            if (engine != null) engine.release();
            engine = new IjkMediaPlayer();
        }

        public void play(PlayInfoHolder info, JSONObject config) {
            this.playing = info;
            this.config = config;
            engine.setDataSource(String.valueOf(info.info), null);
            engine.prepareAsync();
        }

        public void seekTo(long position) {
            engine.seekTo(position);
        }
    }
}
