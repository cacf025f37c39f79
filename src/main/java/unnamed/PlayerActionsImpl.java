/*
 * Carries out player commands for a PlayFragment by reading and changing the fragment's shared
 * state: current URL, episode list, vodInfo, parser, player config and video view. It then calls
 * back into the fragment to play, stop or show tips. Episode navigation matches currentUrl against
 * episodeUrls, then sets vodInfo.playIndex before calling playEpisode. Track and settings actions
 * open dialogs over the fragment's media player. setupFloatPlayer moves the video view out of its
 * container into a floating window with its own flow controller, or, from SDK 31, only sends the
 * user to the home screen.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.player.controller.VodFlowController;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.lzf.easyfloat.data.FloatConfig;

import java.util.ArrayList;

import org.json.JSONException;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public final class PlayerActionsImpl implements PlaybackActions {
    /**
     * The fragment whose fields every method here reads or writes; it is public so listener
     * objects built from this instance can reach it.
     */
    public final PlayFragment fragment;

    public PlayerActionsImpl(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isPlaying() {
        return this.fragment.videoView.isPlaying();
    }

    @Override
    public final void goHome() {
        PlayFragment fragment = this.fragment;
        ((DetailActivity) fragment.activity).backToHome = true;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.HOME");
        fragment.startActivity(intent);
    }

    @Override
    public final void savePlayerConfig() {
        PlayFragment fragment = this.fragment;
        // The config is kept as a string on vodInfo and also submitted as an OptionCode, so both
        // the episode record and ParseController see the same values.
        fragment.vodInfo.playerCfg = fragment.playerConfig.toString();
        ParseController.getInstance().submit(new OptionCode(0, fragment.playerConfig));
    }

    @Override
    public final void openWithExternalPlayer() {
        PlayFragment fragment = this.fragment;
        // With no current URL there is nothing to hand over, so no chooser is shown.
        if (!TextUtils.isEmpty(fragment.currentUrl)) {
            Intent intent = new Intent();
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse(fragment.currentUrl), "video/*");
            fragment.startActivity(Intent.createChooser(intent, "打开方式"));
        }
    }

    @Override
    public final void playNextOrReset(boolean clearCache) {
        PlayFragment fragment = this.fragment;
        if (fragment.episodeUrls.size() > 0) {
            // The loop stops one short of the end, so the last episode never advances. With three
            // URLs and a match at index 1, playIndex becomes 2; a match at index 2 falls through
            // to stopPlayback.
            for (int i = 0; i < fragment.episodeUrls.size() - 1; i++) {
                if (((String) fragment.episodeUrls.get(i)).equals(fragment.currentUrl)) {
                    fragment.vodInfo.playIndex = i + 1;
                    fragment.playEpisode(true);
                    return;
                }
            }
        }

        // cacheKey is read before stopPlayback, so the key is still available for the delete after
        // playback is stopped.
        String cacheKey = fragment.cacheKey;
        fragment.stopPlayback();
        if (clearCache && cacheKey != null) {
            Cache.delete(ClickFeedback.getCachePath(cacheKey));
        }
    }

    @Override
    public final void showError(String msg) {
        // An empty or null message is replaced with a generic playback error text.
        String message = TextUtils.isEmpty(msg) ? "视频播放出错" : msg;
        this.fragment.showErrorMessage(message);
    }

    @Override
    public final void showAudioTrackDialog() {
        PlayFragment fragment = this.fragment;
        AbstractPlayer mediaPlayer = fragment.videoView.getMediaPlayer();
        TrackInfo trackInfo;
        if (mediaPlayer instanceof TrackSource) {
            trackInfo = ((TrackSource) mediaPlayer).getTrackInfo();
        } else {
            trackInfo = null;
        }
        // A DashTrackSource result is checked second, so it replaces any value taken through
        // TrackSource.
        if (mediaPlayer instanceof DashTrackSource) {
            trackInfo = ((DashTrackSource) mediaPlayer).getTrackInfo();
        }

        if (trackInfo == null) {
            ToastHelper.show(fragment.getString(R.string.vod_no_audio));
        } else {
            ArrayList tracks = (ArrayList) trackInfo.audioTracks;
            // An empty audio list shows neither a dialog nor a toast; the toast is shown only when
            // no track info exists at all.
            if (tracks.size() >= 1) {
                TrackChooserDialog dialog = new TrackChooserDialog(fragment.getActivity());
                dialog.setTitle(fragment.getString(R.string.vod_audio));
                dialog.multiSelect = true;
                dialog.setItems(new AudioTrackAdapter(tracks, mediaPlayer, dialog, 1), tracks,
                        TrackInfo.getSelected(tracks, false));
                dialog.show();
            }
        }
    }

    @Override
    public final void startParse(ParseBean parse) {
        PlayFragment fragment = this.fragment;
        // parseIndex is reset to 0 so sniffing starts from the first parser. Without a parser,
        // neither the tip nor the parse happens.
        fragment.parseIndex = 0;
        if (fragment.parser != null) {
            fragment.showParseTip(true, false, "正在嗅探播放地址");
            fragment.parser.parseBean(parse);
        }
    }

    @Override
    public final void showVideoTrackDialog() {
        PlayFragment fragment = this.fragment;
        AbstractPlayer mediaPlayer = fragment.videoView.getMediaPlayer();
        TrackInfo trackInfo;
        if (mediaPlayer instanceof TrackSource) {
            trackInfo = ((TrackSource) mediaPlayer).getTrackInfo();
        } else {
            trackInfo = null;
        }
        if (mediaPlayer instanceof DashTrackSource) {
            trackInfo = ((DashTrackSource) mediaPlayer).getTrackInfo();
        }

        if (trackInfo == null) {
            ToastHelper.show(fragment.getString(R.string.vod_no_video));
        } else {
            ArrayList tracks = (ArrayList) trackInfo.videoTracks;
            // An empty or missing video list leaves the screen unchanged without any message.
            if (tracks != null && !tracks.isEmpty()) {
                TrackChooserDialog dialog = new TrackChooserDialog(fragment.activity);
                dialog.setTitle(fragment.getString(R.string.vod_video));
                dialog.multiSelect = true;
                dialog.setItems(new VideoTrackAdapter(tracks, mediaPlayer, dialog, 1), tracks,
                        TrackInfo.getSelected(tracks, false));
                dialog.show();
            }
        }
    }

    @Override
    public final void showChooserDialog() {
        DetailPlayHost host = this.fragment;
        DetailActivity activity = (DetailActivity) host.activity;
        // The chooser is built from the list held by the fragment's listHolder.
        BaseChooserDialog dialog = new ChooserAdapter(activity, ((ListHolder) host.listHolder).list);
        dialog.multiSelect = true;
        dialog.show();
    }

    @Override
    public final String getPlayUrl() {
        return this.fragment.currentUrl;
    }

    @Override
    public final void playPreviousEpisode() {
        PlayFragment fragment = this.fragment;
        if (fragment.episodeUrls.size() > 0) {
            // Scanning starts at 1, so a match on the first episode, or no match, falls back to
            // playDefault. A match at index 3 plays index 2.
            for (int i = 1; i < fragment.episodeUrls.size(); i++) {
                if (((String) fragment.episodeUrls.get(i)).equals(fragment.currentUrl)) {
                    fragment.vodInfo.playIndex = i - 1;
                    fragment.playEpisode(true);
                    return;
                }
            }
        }

        fragment.playDefault();
    }

    @Override
    public final void replay(boolean reset) {
        PlayFragment fragment = this.fragment;
        // Resetting parseIndex makes the replay begin again from the first parser, then
        // playEpisode gets the caller's reset flag.
        fragment.parseIndex = 0;
        fragment.playEpisode(reset);
    }

    @Override
    public final void onPlayError() {
        PlayFragment fragment = this.fragment;
        // Play state is cleared and the docked overlays are hidden before any re-parse, so the tip
        // shown below is not covered by stale controls.
        PlayFragment.clearPlayState(fragment);
        fragment.controlBar.setVisibility(View.GONE);
        fragment.titleBar.setVisibility(View.GONE);
        fragment.tipView.setVisibility(View.GONE);
        BaseController controller = fragment.flowController;
        if (controller != null) {
            controller.handler.sendEmptyMessage(101);
        }

        // A clip shorter than a minute is treated as an ad, so the address is parsed again
        if (!fragment.skipParse && fragment.parser != null && fragment.videoView.getDuration() < 60000L) {
            fragment.videoView.pause();
            // When configured parsers exist the default one is used. Otherwise each parse bean of
            // type 4 in the global list is passed to the parser in turn.
            if (fragment.parser.hasParsers()) {
                fragment.showParseTip(false, true, "疑似广告，正在解析...");
                fragment.parser.parseDefault();
            } else {
                fragment.showParseTip(false, true, "疑似广告，切换至超解析...");
                for (ParseBean bean : ApiConfig.get().getParseList()) {
                    if (bean.getType() == 4) {
                        fragment.parser.parseBean(bean);
                    }
                }
            }
        }
    }

    @Override
    public final void selectEpisode(int index) {
        PlayFragment fragment = this.fragment;
        VodInfo info = fragment.vodInfo;
        // The episode list for the current playFlag must exist and be longer than index. With 10
        // episodes, index 9 plays, while index 10 shows the error toast.
        if (info != null && info.seriesMap.get(info.playFlag) != null) {
            VodInfo current = fragment.vodInfo;
            if (current.seriesMap.get(current.playFlag).size() > index) {
                fragment.vodInfo.playIndex = index;
                // Passing false to playEpisode keeps the player's state rather than resetting it.
                fragment.playEpisode(false);
                return;
            }
        }

        ToastHelper.show("选集出错");
    }

    @Override
    public final void showSettingsDialog() {
        // Any exception while building or showing the dialog is printed and swallowed, so playback
        // continues unchanged.
        try {
            PlayFragment fragment = this.fragment;
            SettingsDialog dialog = new SettingsDialog(fragment.context);
            dialog.applyListener = new SettingsApplyListener(fragment);
            dialog.eventListener = new PlayerEventListener(fragment, 23);
            dialog.dismissListener = new SettingsDismissListener(fragment);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setupFloatPlayer() {
        int sdkInt = Build.VERSION.SDK_INT;
        PlayFragment fragment = this.fragment;
        // From Android 12 on, leaving to the home screen replaces the floating window
        if (sdkInt >= 31) {
            ((DetailActivity) fragment.activity).launchedHome = true;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.HOME");
            fragment.startActivity(intent);
            return;
        }

        // 1 is the fallback player type when playerConfig has no readable "pl" entry.
        int playerType = 1;
        try {
            playerType = fragment.playerConfig.getInt("pl");
        } catch (JSONException e) {
        }

        // The video view is detached first because an Android view can have only one parent, and
        // it becomes the floating window's layout view below.
        fragment.playerContainer.removeView(fragment.videoView);
        VodController vodController = fragment.vodController;
        // The docked controller's pending hide task is cancelled so it does not run after the view
        // moves to the flow controller.
        vodController.handler.removeCallbacks(vodController.hideControllerTask);
        (fragment.flowController = new VodFlowController(fragment.requireContext()))
                .setPlayerConfig(fragment.playerConfig);
        VodInfo info = fragment.vodInfo;
        // The title combines the show name and the name of the episode at playIndex under the
        // current playFlag.
        VodInfo.VodSeries series = info.seriesMap.get(info.playFlag).get(fragment.vodInfo.playIndex);
        String title = fragment.vodInfo.name + " : " + series.name;
        fragment.flowController.setTitle(title);
        fragment.flowController.setListener(new PlayerEventListener(this, 22));

        int[] videoSize = fragment.videoView.getVideoSize();
        // When the video size is unknown, a 16:9 box is used. For example, if getMinScreenDimension(1.0) returns
        // 1080, the size becomes 1080 × 607.
        if (videoSize[0] == 0 || videoSize[1] == 0) {
            videoSize[1] = (videoSize[0] = ClickFeedback.getMinScreenDimension(fragment.getContext(), 1.0F)) * 9 / 16;
        }
        float targetWidth;
        int sourceWidth;
        // Landscape video is scaled to getMinScreenDimension(0.7) wide, and portrait or square video to
        // getMinScreenDimension(0.3). In both cases the scale is measured from the width.
        if (videoSize[0] > videoSize[1]) {
            targetWidth = ClickFeedback.getMinScreenDimension(fragment.getContext(), 0.7F);
            sourceWidth = videoSize[0];
        } else {
            targetWidth = ClickFeedback.getMinScreenDimension(fragment.getContext(), 0.3F);
            sourceWidth = videoSize[0];
        }
        // For example, a 1920 × 1080 video with getMinScreenDimension(0.7) returning 756 gives a
        // scale of 0.39375, so the window is 756 × 425.
        float scale = targetWidth / sourceWidth;
        int floatWidth = (int) (videoSize[0] * scale);
        int floatHeight = (int) (videoSize[1] * scale);

        // The flow controller replaces the docked one before the view is sized and handed to the
        // floating window.
        fragment.videoView.setVideoController(fragment.flowController);
        fragment.videoView.getLayoutParams().width = floatWidth;
        fragment.videoView.getLayoutParams().height = floatHeight;

        // The builder is created on the application context, so the window is not tied to the
        // detail activity.
        FloatBuilder builder = ClickFeedback.createBuilder(App.instance);
        String floatTag = fragment.floatTag;
        FloatConfig config = (FloatConfig) builder.config;
        config.setFloatTag(floatTag);
        FloatShowPattern showPattern = FloatShowPattern.ALL_TIME;
        config.setShowPattern(showPattern);
        MyVideoView view = fragment.videoView;
        // The invoke view receives the computed window size and the original video size.
        ConfigHolder invokeView = new ConfigHolder(this, floatWidth, floatHeight, videoSize, 4);
        config.setLayoutView(view);
        config.setInvokeView(invokeView);
        // The callbacks receive the player type read from playerConfig above.
        config.setCallbacks(new RetryContext(playerType, 6, this));
        builder.show();
    }
}
