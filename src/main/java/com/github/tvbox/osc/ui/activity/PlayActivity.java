package com.github.tvbox.osc.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.VodController;

import org.json.JSONObject;

import unnamed.ChooserAdapter;
import unnamed.IjkPlayerFactory;
import unnamed.ParseTask;
import unnamed.PlayPresenter;

/**
 * The play screen: the video view on the IJK engine, its controller, and the second player
 * (presenter). The intent's "url" extra is played.
 */
public class PlayActivity extends AppCompatActivity implements VodController.VodControlListener {

    public static final int REQUEST_CODE = 1001;

    public MyVideoView videoView;
    public VodController controller;
    public Object presenter;
    public Object playInfo;
    public JSONObject playerConfig = new JSONObject();
    public Context baseActivity;
    /** The video view as the player callbacks name it. */
    public MyVideoView player;
    public VodInfo video;
    public String cacheKey;
    /** The key the floating window's size is saved under. */
    public String sizeKey = "play_float";
    public View loadingView;
    public View errorView;
    public TextView progressView;
    public boolean parseDone;
    public ParseTask parser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        baseActivity = this;
        videoView = findViewById(R.id.mVideoView);
        player = videoView;
        loadingView = findViewById(R.id.play_loading);
        errorView = findViewById(R.id.play_load_error);
        progressView = findViewById(R.id.play_load_tip);
        videoView.setPlayerFactory(new IjkPlayerFactory());
        controller = new VodController(this);
        controller.playerConfig = playerConfig;
        controller.controlListener = this;
        videoView.setVideoController(controller);
        presenter = new PlayPresenter();
        video = (VodInfo) getIntent().getSerializableExtra("vodInfo");
        playInfo = getIntent().getStringExtra("url");
        if (playInfo != null) {
            videoView.setUrl((String) playInfo);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
    }

    @Override
    public void replay(boolean replay) {
        videoView.replay(replay);
    }

    /**
     * The controller's long-press action opens the danmaku settings.
     */
    @Override
    public void onLongClickAction() {
        new ChooserAdapter(this, videoView.danmakuView).show();
    }

    @Override
    public void updatePlayerConfig() {
        Cache.put("player_config", playerConfig.toString());
    }

    public void showLoading(boolean loading, boolean error, String msg) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        errorView.setVisibility(error ? View.VISIBLE : View.GONE);
        progressView.setText(msg);
        progressView.setVisibility(View.VISIBLE);
    }

    public void showErrorMessage(String msg) {
        showLoading(false, true, msg);
    }

    /**
     * Hides the loading views and stops the playback; the cache key is forgotten.
     */
    public static void dismissLoading(PlayActivity activity) {
        activity.loadingView.setVisibility(View.GONE);
        activity.progressView.setVisibility(View.GONE);
        activity.player.release();
        activity.cacheKey = null;
    }

    public static void refreshPlayer(PlayActivity activity) {
        if (activity.player != null) {
            activity.player.release();
        }
    }

    // The tip of the last parse is cleared before a play error is handled.
    public static void clearPlayerState(PlayActivity activity) {
        activity.progressView.setText("");
    }
}
