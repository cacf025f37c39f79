package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The app's player controllers: DKPlayer's controller, with its player, the play state it was
 * last given and the player config it shows.
 */
public abstract class BaseController extends BaseVideoController {

    public ControlWrapper controlWrapper;
    public MediaPlayerControl player;
    /**
     * Empty until a caller assigns one, never null.
     */
    public JSONObject playerConfig = new JSONObject();
    public int playState = VideoView.STATE_IDLE;
    /** The controller's messages; a controller that handles them sets its own. */
    public Handler handler = new Handler(Looper.getMainLooper());

    public BaseController(Context context) {
        super(context);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
        // Kept so subclasses reach the player without going through the wrapper.
        this.player = mediaPlayer;
        // Read after super.setMediaPlayer, which creates the wrapper for this player.
        this.controlWrapper = mControlWrapper;
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // Kept in step so isInPlaybackState can check the state without asking the player.
        this.playState = playState;
    }

    /**
     * True while the player is prepared and not stopped, the states in which it takes a speed.
     */
    public boolean isInPlaybackState() {
        // With no wrapper no player is attached yet, which counts as not in playback.
        return controlWrapper != null && playState != VideoView.STATE_ERROR && playState != VideoView.STATE_IDLE
                && playState != VideoView.STATE_PREPARING && playState != VideoView.STATE_START_ABORT
                && playState != VideoView.STATE_PLAYBACK_COMPLETED;
    }
}
