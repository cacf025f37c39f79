/*
 * Runs the floating window's controls on top of the base controller's playback. The constructor
 * wires the play, lock and unlock buttons and the seek bar. Requests to show or hide the panel or
 * the loading progress become numbered messages on a main-looper handler, which passes every
 * message to the VodPlaybackCallbacks built with this controller. The owner supplies the title,
 * the player settings object and a PlaybackCallbacks listener, which then hears of play errors and
 * finished videos.
 */
package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.tvbox.osc.R;

import org.json.JSONObject;

import unnamed.FlowControllerClickListener;
import unnamed.PlaybackCallbacks;
import unnamed.VodPlaybackCallbacks;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The floating window's controller: its messages (1000-1004) are handled by VodPlaybackCallbacks,
 * its buttons by FlowControllerClickListener.
 */
public class VodFlowController extends BaseController {

    public final VodPlaybackCallbacks callbacks = new VodPlaybackCallbacks(this);
    {
        // Messages are handled on the main thread whichever thread sends them, and returning true
        // marks each one as consumed.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            callbacks.handleMessage(msg);
            return true;
        });
    }
    /** Hides the loading progress once the panel is shown. */
    public final Runnable hideRunnable = () -> handler.sendEmptyMessage(1001);
    public View progressView;
    public View topBar;
    public View bottomBar;
    public View controlsLayout;
    public View lockView;
    public SeekBar seekBar;
    public View playPauseButton;
    public boolean keepOpen;
    public boolean skipFocusChange;
    public boolean focusSeekBarNext;
    public TextView titleView;
    public PlaybackCallbacks listener;

    public VodFlowController(Context context) {
        super(context);
        this.progressView = findViewById(R.id.flow_progress);
        this.topBar = findViewById(R.id.flow_top);
        this.bottomBar = findViewById(R.id.flow_bottom);
        this.controlsLayout = findViewById(R.id.flow_controls);
        this.lockView = findViewById(R.id.flow_lock);
        this.seekBar = findViewById(R.id.flow_seek);
        this.playPauseButton = findViewById(R.id.flow_play);
        this.titleView = findViewById(R.id.flow_title);
        // One click listener class serves all three buttons, told apart by the index it is given:
        // 0 for play/pause, 1 for lock, 2 for unlock.
        this.playPauseButton.setOnClickListener(new FlowControllerClickListener(this, 0));
        this.lockView.setOnClickListener(new FlowControllerClickListener(this, 1));
        findViewById(R.id.flow_unlock).setOnClickListener(new FlowControllerClickListener(this, 2));
        // a drag on the bar seeks to that share of the video
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user seek, so progress set from code never turns into a seek.
                // Multiplying before dividing keeps precision: a 600000 ms video with max 1000 and
                // progress 250 seeks to 600000 * 250 / 1000 = 150000 ms.
                if (fromUser) controlWrapper.seekTo(controlWrapper.getDuration() * progress / bar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_flow_control;
    }

    public void setPlayerConfig(JSONObject playerConfig) {
        // Keeps the caller's object itself, not a copy, so a change made by either side is seen by
        // both.
        this.playerConfig = playerConfig;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setListener(PlaybackCallbacks listener) {
        this.listener = listener;
    }

    /**
     * The player that owns the window hears of a play error and of the end of the video (whose
     * progress is then dropped).
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // With no listener set, state changes reach only the base class.
        if (listener != null && playState == VideoView.STATE_ERROR) {
            listener.onPlaybackError();
        } else if (listener != null && playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            listener.releaseCache(true);
        }
    }

    public boolean hasSpeedConfig() {
        // True only while the base controller reports a playback state.
        return isInPlaybackState();
    }

    /**
     * Showing and hiding go through the handler, so the view work runs on the main looper even
     * when called from another thread.
     */
    public void showPanel() {
        handler.sendEmptyMessage(1002);
    }

    public void hidePanel() {
        handler.sendEmptyMessage(1003);
    }

    /**
     * The option is the lock; the panel is kept open while locked.
     */
    public void toggleOption() {
        controlWrapper.toggleLockState();
        // Read after the toggle, so keepOpen follows the new lock state.
        keepOpen = controlWrapper.isLocked();
    }
}
