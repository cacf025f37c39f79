package com.github.tvbox.osc.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.player.controller.VodFlowController;
import com.lzf.easyfloat.data.FloatConfig;

import org.json.JSONObject;

import java.util.HashMap;

import unnamed.ChooserAdapter;
import unnamed.ClickFeedback;
import unnamed.ConfigHolder;
import unnamed.FloatBuilder;
import unnamed.FloatShowPattern;
import unnamed.HomeConfig;
import unnamed.ParseCallbackHolder;
import unnamed.ParseTask;
import unnamed.PlayPresenter;
import unnamed.PlayerEventListener;
import unnamed.PlayerHolder;
import unnamed.SettingsDialog;

/**
 * The play screen: the video view on the IJK engine, its controller, and the second player
 * (presenter). The intent's "url" extra is played.
 */
public class PlayActivity extends AppCompatActivity implements VodController.VodControlListener, ParseCallbackHolder {

    /**
     * Not read anywhere in this class.
     */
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
    // parses the played address again when a short clip is taken for an ad
    public ParseTask parser = new ParseTask(this);
    public VodFlowController flowController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        baseActivity = this;
        videoView = findViewById(R.id.mVideoView);
        // player and videoView are the same view, so a release through either one stops the single
        // playback.
        player = videoView;
        loadingView = findViewById(R.id.play_loading);
        errorView = findViewById(R.id.play_load_error);
        progressView = findViewById(R.id.play_load_tip);
        // playerConfig is still the new, empty object here, so the player type always comes from
        // HomeConfig.getPlayerType().
        videoView.setPlayerFactory(HomeConfig.getPlayerFactory(playerConfig.optInt("pl", HomeConfig.getPlayerType())));
        // Falls back to scale type 0 when nothing is cached.
        videoView.setScreenScaleType(Cache.get("play_scale", 0));
        controller = new VodController(this);
        // The controller shares this same object, so its edits are what updatePlayerConfig saves
        // under "player_config".
        controller.playerConfig = playerConfig;
        controller.controlListener = this;
        videoView.setVideoController(controller);
        controller.findViewById(R.id.play_float).setOnClickListener(v -> setupFloatPlayer());
        controller.findViewById(R.id.play_settings).setOnClickListener(v -> showSettingsDialog());
        presenter = new PlayPresenter();
        video = (VodInfo) getIntent().getSerializableExtra("vodInfo");
        playInfo = getIntent().getStringExtra("url");
        // With no "url" extra nothing plays on open; playback waits for onComplete.
        if (playInfo != null) {
            // The parser keeps the address so it can parse the same one again.
            parser.url = (String) playInfo;
            videoView.setUrl((String) playInfo);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released with the screen so playback does not outlive it.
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

    /**
     * The tip text is shown on every call, even when both the loading and error views are hidden.
     */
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
     * A parse delivered the address: it plays, and a short clip is no longer taken for an ad.
     */
    @Override
    public void onComplete(String url) {
        // A null address counts as a failed parse: the error view shows and nothing is released.
        if (url == null) {
            showErrorMessage("解析失败");
            return;
        }
        // Set before playback starts, so the new clip is never taken for an ad.
        parseDone = true;
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        // The current playback is released before the new address replaces it.
        videoView.release();
        // Missing parse headers go to the player as an empty map.
        videoView.setUrl(url, parser.headers == null ? new HashMap<>() : parser.headers);
        videoView.start();
    }

    /**
     * The player settings dialog, as PlayerActionsImpl shows it for the play fragment; its name row
     * shows the video's name (PlayerEventListener kind 21). Apply only closes it here.
     */
    public void showSettingsDialog() {
        SettingsDialog dialog = new SettingsDialog(this);
        dialog.eventListener = new PlayerEventListener(this, 21);
        dialog.findViewById(R.id.settings_apply).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The video floats in a window of its own under the floating controller, whose listener is
     * this screen (PlayerEventListener kind 20), as PlayerActionsImpl floats the play fragment's.
     */
    public void setupFloatPlayer() {
        PlayerHolder holder = new PlayerHolder(this, video);
        ((ViewGroup) videoView.getParent()).removeView(videoView);
        (flowController = new VodFlowController(this)).setPlayerConfig(playerConfig);
        flowController.setTitle(video.name);
        flowController.setListener(new PlayerEventListener(holder, 20));
        // An unknown size floats as 16:9; the width is 0.7 (landscape) or 0.3 of the short side.
        int[] videoSize = videoView.getVideoSize();
        // Example: if the short side comes back as 1080, the size becomes 1080x607, since
        // 1080*9/16 = 607.5 truncates to 607.
        if (videoSize[0] == 0 || videoSize[1] == 0) {
            videoSize[1] = (videoSize[0] = ClickFeedback.getMinScreenDimension(this, 1.0F)) * 9 / 16;
        }
        // Only a strictly wider video takes 0.7; square and portrait videos take 0.3. Example:
        // 1920x1080 with a 0.7 result of 756 gives scale 0.39375 and a 756x425 window.
        float scale = ClickFeedback.getMinScreenDimension(this, videoSize[0] > videoSize[1] ? 0.7F : 0.3F) / (float) videoSize[0];
        int floatWidth = (int) (videoSize[0] * scale);
        int floatHeight = (int) (videoSize[1] * scale);
        // The floating controller replaces the full one before the view goes into the window.
        videoView.setVideoController(flowController);
        videoView.getLayoutParams().width = floatWidth;
        videoView.getLayoutParams().height = floatHeight;
        FloatBuilder builder = ClickFeedback.createBuilder(App.instance);
        FloatConfig config = (FloatConfig) builder.config;
        // The window is tagged with sizeKey, the key its size is saved under.
        config.setFloatTag(sizeKey);
        config.setShowPattern(FloatShowPattern.ALL_TIME);
        config.setLayoutView(videoView);
        config.setInvokeView(new ConfigHolder(holder, floatWidth, floatHeight, videoSize, 3));
        builder.show();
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
        // player may be null here, and then nothing is released.
        if (activity.player != null) {
            activity.player.release();
        }
    }

    // The tip of the last parse is cleared before a play error is handled.
    public static void clearPlayerState(PlayActivity activity) {
        activity.progressView.setText("");
    }
}
