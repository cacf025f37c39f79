package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.VodController;

import org.json.JSONObject;

import unnamed.ChooserAdapter;
import unnamed.IjkPlayerFactory;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        videoView = findViewById(R.id.mVideoView);
        videoView.setPlayerFactory(new IjkPlayerFactory());
        controller = new VodController(this);
        controller.playerConfig = playerConfig;
        controller.controlListener = this;
        videoView.setVideoController(controller);
        presenter = new PlayPresenter();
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
}
