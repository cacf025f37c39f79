package com.github.tvbox.osc.player;

import android.content.Context;
import android.util.AttributeSet;

import master.flame.danmaku.ui.widget.DanmakuView;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The app's video view: DKPlayer's VideoView, with its engine and the danmaku view shown over it.
 */
public class MyVideoView extends VideoView {

    public DanmakuView danmakuView;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractPlayer getMediaPlayer() {
        return mMediaPlayer;
    }
}
