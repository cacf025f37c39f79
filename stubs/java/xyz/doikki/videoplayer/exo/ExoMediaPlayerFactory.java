package xyz.doikki.videoplayer.exo;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Stands in for DKPlayer's Exo module's ExoMediaPlayerFactory (player-exo, built on ExoPlayer 2.18,
 * which Maven Central doesn't serve): builds the ExoMediaPlayer over media3.
 */
public class ExoMediaPlayerFactory extends PlayerFactory<ExoMediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }
}
