package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.player.controller.VodFlowController;
import com.github.tvbox.osc.player.service.NotificationService;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The detail screen's player: plays the chosen episode of its VodInfo at the address its site
 * gives (PushRunnable, through its own runner's slots), parsing it first when the site asks for that; its
 * controls act through PlayerActionsImpl.
 */
public class PlayFragment extends DetailPlayHost implements ParseCallbackHolder, VodController.VodControlListener {
    public VodInfo vodInfo;
    public JSONObject playerConfig;
    public MyVideoView videoView;
    // the view released when the floating window closes
    public MyVideoView helper;
    public FrameLayout playerContainer;
    public VodController vodController;
    public VodFlowController flowController;
    public ParseTask parser = new ParseTask(this);
    // asks the site for an episode's play address
    public SearchRunner runner;
    public View controlBar;
    public View titleBar;
    public TextView tipView;
    public ArrayList<String> episodeUrls = new ArrayList<>();
    public String currentUrl;
    public String cacheKey;
    public String floatTag = "play_float";
    public int parseIndex;
    // set once a parse delivered the address now playing
    public boolean skipParse;

    /**
     * The video goes into the arguments as a Serializable under "vodInfo", which onCreateView
     * reads back, so it survives the fragment being recreated.
     */
    public static PlayFragment newInstance(VodInfo vodInfo) {
        PlayFragment fragment = new PlayFragment();
        Bundle args = new Bundle();
        args.putSerializable("vodInfo", vodInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_play, container, false);
        this.playerContainer = root.findViewById(R.id.play_container);
        this.videoView = root.findViewById(R.id.mVideoView);
        // Starts as the same view as videoView; the floating window's close releases whatever
        // helper holds.
        this.helper = this.videoView;
        // The saved scale type, 0 when none was saved.
        this.videoView.setScreenScaleType(Cache.get("play_scale", 0));
        this.controlBar = root.findViewById(R.id.play_loading);
        this.titleBar = root.findViewById(R.id.play_load_error);
        this.tipView = root.findViewById(R.id.play_load_tip);
        this.vodInfo = (VodInfo) requireArguments().getSerializable("vodInfo");
        // The video's own playerCfg wins; otherwise the saved "player_config", or a config holding
        // only the default player type as "pl".
        try {
            this.playerConfig = new JSONObject(TextUtils.isEmpty(this.vodInfo.playerCfg) ? Cache.get("player_config", "{\"pl\":" + HomeConfig.getPlayerType() + "}") : this.vodInfo.playerCfg);
        } catch (JSONException e) {
            // Malformed JSON leaves an empty config, so every optInt falls back to its default.
            this.playerConfig = new JSONObject();
        }
        this.vodController = new VodController(this.context);
        this.vodController.playerConfig = this.playerConfig;
        this.vodController.videoName = this.vodInfo.name;
        this.vodController.actions = new PlayerActionsImpl(this);
        this.vodController.controlListener = this;
        this.vodController.parseListener = new MultiTypeHolder(0, this.vodController.parseAdapter, this.vodController);
        this.videoView.setVideoController(this.vodController);
        // Scoped to this fragment, so the runner outlives a recreated view and its slots carry
        // only this player's answers.
        this.runner = new ViewModelProvider(this).get(SearchRunner.class);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // only the answers to this player's own requests: an address, or a pushed video's detail
        this.runner.finishSlot.observe(getViewLifecycleOwner(), result -> onResult((Result) result, false));
        // Answers on this slot count as pushed and may replace the detail screen.
        this.runner.retrySlot.observe(getViewLifecycleOwner(), result -> onResult((Result) result, true));
        // The first episode plays as soon as the view exists, without resetting its position.
        playEpisode(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is let go with its view, not when the fragment itself goes.
        releasePlayer();
    }

    @Override
    public void replay(boolean replay) {
        this.vodController.actions.replay(replay);
    }

    /**
     * The controller's long-press action opens the danmaku settings.
     */
    @Override
    public void onLongClickAction() {
        new ChooserAdapter(this.context, this.videoView.danmakuView).show();
    }

    @Override
    public void updatePlayerConfig() {
        this.vodController.actions.savePlayerConfig();
    }

    public void playDefault() {
        playEpisode(false);
    }

    /**
     * Plays the vodInfo's current episode (playFlag, playIndex) at the address its site gives.
     * With reset the episode starts from the beginning.
     */
    public void playEpisode(boolean reset) {
        List<VodInfo.VodSeries> series = this.vodInfo.seriesMap.get(this.vodInfo.playFlag);
        // An unknown playFlag or a playIndex past the end shows an error and plays nothing.
        if (series == null || this.vodInfo.playIndex >= series.size()) {
            showErrorMessage("选集出错");
            return;
        }
        // Rebuilt from the current flag's list on every call, so it never mixes flags.
        this.episodeUrls.clear();
        for (VodInfo.VodSeries item : series) {
            this.episodeUrls.add(item.url);
        }
        // the episode's own address, so next/previous find it in episodeUrls
        this.currentUrl = series.get(this.vodInfo.playIndex).url;
        // Names this episode, for example source "a", id "12", flag "f", index 3 give "a-12-f-3";
        // its subtitle key is "subtitle#a-12-f-3".
        this.cacheKey = this.vodInfo.sourceKey + "-" + this.vodInfo.id + "-" + this.vodInfo.playFlag + "-" + this.vodInfo.playIndex;
        // A new episode has no parsed address yet.
        this.skipParse = false;
        // With reset the start position is zero for this one playback only.
        this.videoView.setPlayFromZeroPositionOnce(reset);
        showParseTip(true, false, "正在获取播放信息");
        // Runs off the main thread; the answer comes back through the runner's slots to onResult.
        this.runner.executor.execute(new PushRunnable(this.runner, this.vodInfo.sourceKey, this.vodInfo.playFlag,
                this.cacheKey, this.currentUrl, "subtitle#" + this.cacheKey));
    }

    /**
     * The site's answer: a play address, parsed first when it asks for that, or a pushed video's
     * detail, which the detail screen shows in place of this one.
     */
    public void onResult(Result result, boolean pushed) {
        // An answer that arrives after the fragment left its activity is dropped.
        if (result == null || !isAdded()) return;
        // A pushed answer without a movie falls through and is handled like an ordinary address.
        if (pushed && result.movie != null) {
            ((DetailActivity) this.activity).showDetail(result);
        } else if (result.play == null) {
            // The site's own message is preferred over the generic one.
            showErrorMessage(TextUtils.isEmpty(result.msg) ? "获取播放信息错误" : result.msg);
        } else if (result.play.optInt("parse") == 1 || result.play.optInt("jx") == 1) {
            this.parser.url = result.play.optString("url");
            showParseTip(true, false, "正在解析播放地址");
            this.parser.parseDefault();
        } else {
            // the address is kept for a parse again when it turns out to be an ad
            this.parser.url = result.play.optString("url");
            // the site's headers go with its address
            HashMap<String, String> headers = new HashMap<>();
            JSONObject header = result.play.optJSONObject("header");
            // A missing "header" object gives an empty iterator, so no headers are sent.
            for (Iterator<String> keys = header == null ? Collections.emptyIterator() : header.keys(); keys.hasNext(); ) {
                String key = keys.next();
                headers.put(key, header.optString(key));
            }
            playUrl(result.play.optString("url"), headers);
        }
    }

    public void playUrl(String url, HashMap<String, String> headers) {
        // Loading, error and tip views all hide once there is an address to play.
        this.controlBar.setVisibility(View.GONE);
        this.titleBar.setVisibility(View.GONE);
        this.tipView.setVisibility(View.GONE);
        // The old playback is released before the new factory and address are set.
        this.videoView.release();
        // the engine of the player type chosen for this video (pl)
        this.videoView.setPlayerFactory(HomeConfig.getPlayerFactory(this.playerConfig.optInt("pl", HomeConfig.getPlayerType())));
        this.videoView.setUrl(url, headers);
        this.videoView.start();
        // The subtitle chosen for this episode before is loaded again, in place of the last one's.
        SubtitleController subtitles = ((SimpleSubtitleView) this.vodController.subtitleView).controller;
        subtitles.captions.clear();
        subtitles.bindToMediaPlayer(this.videoView.getMediaPlayer());
        SubtitleController.url = "subtitle#" + this.cacheKey;
        String subtitle = Cache.get(ClickFeedback.cacheKey(SubtitleController.url), "");
        // Nothing is loaded when no subtitle was saved for this episode.
        if (!subtitle.isEmpty()) SubtitleLoader.load(subtitle, subtitles);
        // The video goes into the watch history at this episode.
        SiteBean site = ApiConfig.get().getSite(this.vodInfo.sourceKey);
        // A site that cannot be found is recorded with an empty name.
        BooleanUtils.saveRecord(this.vodInfo.sourceKey, site == null ? "" : site.getName(), this.vodInfo);
        // The playback notification shows the video's title and cover.
        this.context.startService(new Intent(this.context, NotificationService.class)
                .putExtra("title", this.vodInfo.name + " " + this.vodInfo.seriesMap.get(this.vodInfo.playFlag).get(this.vodInfo.playIndex).name)
                .putExtra("cover", this.vodInfo.pic));
    }

    public void stopPlayback() {
        this.videoView.release();
        // With no cacheKey, nothing refers to the episode that was stopped.
        this.cacheKey = null;
    }

    public void releasePlayer() {
        // Null when the view was never created, so there is nothing to release.
        if (this.videoView != null) {
            this.videoView.release();
        }
    }

    public void showParseTip(boolean loading, boolean error, String msg) {
        // The tip text always shows; the flags only choose between the loading and the error view.
        this.controlBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        this.titleBar.setVisibility(error ? View.VISIBLE : View.GONE);
        this.tipView.setText(msg);
        this.tipView.setVisibility(View.VISIBLE);
    }

    public void showErrorMessage(String msg) {
        showParseTip(false, true, msg);
    }

    // The tip of the last parse is cleared before a play error is handled.
    public static void clearPlayState(PlayFragment fragment) {
        fragment.tipView.setText("");
    }

    @Override
    public void onComplete(String url) {
        // A null address means the parse failed; nothing is played.
        if (url == null) {
            showErrorMessage("解析失败");
            return;
        }
        this.skipParse = true;
        // Parsed headers go with the address; none gives an empty map rather than null.
        playUrl(url, this.parser.headers == null ? new HashMap<>() : this.parser.headers);
    }
}
