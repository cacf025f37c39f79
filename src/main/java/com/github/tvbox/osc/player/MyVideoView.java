package com.github.tvbox.osc.player;

import android.content.Context;
import android.util.AttributeSet;

import master.flame.danmaku.ui.widget.DanmakuView;
import unnamed.DispatchRunnable;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The app's video view: DKPlayer's VideoView, with its engine and the danmaku view shown over it.
 */
public class MyVideoView extends VideoView {

    /**
     * Created with the view, before the initializer below adds it over the video.
     */
    public DanmakuView danmakuView = new DanmakuView(getContext());
    {
        // shown over the video, ready to follow it
        addView(danmakuView);
        danmakuView.prepare();
    }
    /** The next play starts at 0, not at the saved position. */
    public boolean playFromZeroOnce;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void setPlayFromZeroPositionOnce(boolean playFromZeroOnce) {
        this.playFromZeroOnce = playFromZeroOnce;
    }

    @Override
    public void onPrepared() {
        if (playFromZeroOnce) {
            // Cleared first, so only this one prepare starts at 0.
            playFromZeroOnce = false;
            // Must be reset before super.onPrepared, which reads it to decide where playback
            // starts.
            mCurrentPosition = 0;
        }
        super.onPrepared();
        // The danmaku follows the video from where it starts, and after each seek.
        new DispatchRunnable(this, 20).run();
    }

    @Override
    public void seekTo(long pos) {
        super.seekTo(pos);
        // Resynchronises the danmaku with the new position, as onPrepared does.
        new DispatchRunnable(this, 20).run();
    }

    /**
     * Stops and releases the engine; the view is idle until it is started again.
     */
    public void reset() {
        release();
    }
}
