package com.github.tvbox.osc.player.controller;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.adapter.ParseAdapter;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;

import java.util.ArrayList;

import xyz.doikki.videoplayer.player.VideoView;

import unnamed.ApiConfig;
import unnamed.ParseListener;
import unnamed.PlaybackActions;
import unnamed.PlayTimeHolder;
import unnamed.SubtitlePanel;
import unnamed.VodControllerLongClickListener;

/**
 * The play screen's controller: info panel, subtitles, mini progress and the bottom row of
 * buttons, each with its long-press action (VodControllerLongClickListener, by position).
 */
public class VodController extends BaseController {

    /** What the play screen does for the controller. */
    public interface VodControlListener {
        void replay(boolean replay);

        void onLongClickAction();

        void updatePlayerConfig();
    }

    /**
     * The position of each id here is the index handed to VodControllerLongClickListener, so
     * reordering this array changes which long-press action each button gets.
     */
    private static final int[] LONG_CLICK_IDS = {R.id.play_speed, R.id.play_url_text, R.id.play_confirm,
            R.id.play_retry, R.id.play_orientation, R.id.play_mini_progress, R.id.play_subtitle,
            R.id.play_action, R.id.play_skip_start, R.id.play_skip_end, R.id.play_time_step};

    /**
     * Every id here is routed to onAction, whose last branch sends any id not matched before it to
     * goHome, so a new id needs its own branch there.
     */
    private static final int[] ACTION_IDS = {R.id.play_pre, R.id.play_next, R.id.play_retry,
            R.id.play_audio, R.id.play_video, R.id.play_settings, R.id.play_player, R.id.play_float, R.id.play_home};

    public VodControlListener controlListener;
    /** What the buttons do to the playing video (the play fragment's PlayerActionsImpl). */
    public PlaybackActions actions;
    public Activity activity;
    public View infoContainer;
    public View miniProgressView;
    public TextView subtitleView;
    /** The name the subtitle button searches subtitles for. */
    public String videoName = "";
    public TextView urlText;
    public View bottomContainer;
    public TextView speedView;
    public TextView skipStartView;
    public TextView skipEndView;
    public TextView timeStepView;
    /** The parsers to choose from; their focus and clicks go to parseListener. */
    public RecyclerView parseList;
    public final ParseAdapter parseAdapter = new ParseAdapter();
    public ParseListener parseListener;
    /** Hides the controls; posted on the handler while they show. */
    public final Runnable hideControllerTask = this::hideControls;

    public VodController(Context context) {
        super(context);
        this.activity = mActivity;
        this.infoContainer = findViewById(R.id.play_info);
        this.miniProgressView = findViewById(R.id.mini_progress);
        this.subtitleView = findViewById(R.id.subtitle_view);
        this.urlText = findViewById(R.id.play_url);
        this.bottomContainer = findViewById(R.id.bottom_container);
        this.speedView = findViewById(R.id.play_speed);
        this.skipStartView = findViewById(R.id.play_skip_start);
        this.skipEndView = findViewById(R.id.play_skip_end);
        this.timeStepView = findViewById(R.id.play_time_step);
        for (int i = 0; i < LONG_CLICK_IDS.length; i++) {
            findViewById(LONG_CLICK_IDS[i]).setOnLongClickListener(new VodControllerLongClickListener(this, i));
        }
        for (int id : ACTION_IDS) {
            findViewById(id).setOnClickListener(this::onAction);
        }
        // The cast needs the layout's subtitle_view to be a SimpleSubtitleView; videoName is read
        // when the button is clicked, so a later change to it is used.
        findViewById(R.id.play_subtitle).setOnClickListener(v -> new SubtitlePanel(getContext(), ((SimpleSubtitleView) subtitleView).controller, videoName));
        this.parseList = findViewById(R.id.play_parse_list);
        this.parseList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        this.parseList.setAdapter(parseAdapter);
        // The adapter gets its own list, so adding or removing items there leaves the list
        // ApiConfig returned as it was.
        this.parseAdapter.setNewData(new ArrayList<>(ApiConfig.get().getParseList()));
        this.parseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (parseListener != null) parseListener.onItemBound(position, view);
        });
        this.parseList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The position is looked up when focus changes, because a recycled row view may by
                // then show another parser.
                view.setOnFocusChangeListener((v, hasFocus) -> {
                    if (parseListener == null) return;
                    int position = parseList.getChildAdapterPosition(v);
                    if (hasFocus) parseListener.highlightDefaultParse(position, v);
                    else parseListener.resetParseTextColor(position, v);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // Any stored value other than 0 shows the mini progress.
        this.miniProgressView.setVisibility(Cache.get("player_mini_progress_text", 0) != 0 ? View.VISIBLE : View.GONE);
        refreshConfigViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_vod_control;
    }

    public void setPlaySpeed(float speed) {
        try {
            // The speed is kept in playerConfig so onPlayStateChanged sets it again whenever a
            // video is prepared. If the put fails, the player still gets the new speed.
            playerConfig.put("sp", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        controlWrapper.setSpeed(speed);
        refreshConfigViews();
    }

    /**
     * Shows the play address only when asked and while the stored flag is on.
     */
    public void updateUrlText(boolean show) {
        // The key is read as spelled here, and only the stored value 1 turns the address on.
        urlText.setVisibility(show && Cache.get("playe_url_text", 0) == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The bottom row: the buttons act on the playing video through the actions, when it has them.
     */
    public void onAction(View view) {
        // With no actions set, every button in the row does nothing.
        if (actions == null) return;
        int id = view.getId();
        if (id == R.id.play_pre) actions.playPreviousEpisode();
        else if (id == R.id.play_next) actions.playNextOrReset(false);
        else if (id == R.id.play_retry) actions.replay(false);
        else if (id == R.id.play_audio) actions.showAudioTrackDialog();
        else if (id == R.id.play_video) actions.showVideoTrackDialog();
        else if (id == R.id.play_settings) actions.showSettingsDialog();
        else if (id == R.id.play_player) actions.openWithExternalPlayer();
        else if (id == R.id.play_float) actions.setupFloatPlayer();
        else actions.goHome();
    }

    /**
     * A play error goes to the actions, which check for a short ad clip and parse again; a
     * prepared video plays at the chosen speed.
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        if (playState == VideoView.STATE_ERROR && actions != null) actions.onPlayError();
        // With no "sp" stored, a prepared video plays at 1.0.
        if (playState == VideoView.STATE_PREPARED) controlWrapper.setSpeed((float) playerConfig.optDouble("sp", 1.0));
    }

    /**
     * A key while none of the buttons has focus: D-pad centre and the play/pause key pause or play,
     * left and right seek back or on by the time step.
     */
    public boolean onKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        boolean toggle = code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        // Returns false, so the key goes on to normal dispatch, when there is no player, when a
        // view inside the controller has focus, or for any key other than these five.
        if (controlWrapper == null || findFocus() != null || !toggle && code != KeyEvent.KEYCODE_DPAD_LEFT && code != KeyEvent.KEYCODE_DPAD_RIGHT) return false;
        // Both the down and the up of a taken key are consumed, but only the down acts.
        if (event.getAction() == KeyEvent.ACTION_DOWN && toggle) {
            controlWrapper.togglePlay();
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The stored step is in seconds. For example, a step of 10 with left gives -10000 ms.
            long step = Cache.get("play_time_step", PlayTimeHolder.defaultStep) * (code == KeyEvent.KEYCODE_DPAD_LEFT ? -1000L : 1000L);
            // The target never goes below 0.
            controlWrapper.seekTo(Math.max(0, controlWrapper.getCurrentPosition() + step));
        }
        return true;
    }

    public void hideControls() {
        // The bottom row is hidden before hide(), so it is gone along with the rest of the
        // controls.
        bottomContainer.setVisibility(View.GONE);
        hide();
    }

    public void refreshConfigViews() {
        // Shows, for example, "x1.5", or "x1.0" when no speed is stored.
        speedView.setText("x" + playerConfig.optDouble("sp", 1.0));
        skipStartView.setText("片头 " + playerConfig.optInt("st", 0));
        skipEndView.setText("片尾 " + playerConfig.optInt("et", 0));
        // This is the same stored step that onKeyEvent multiplies by 1000 for a seek.
        timeStepView.setText(Cache.get("play_time_step", PlayTimeHolder.defaultStep) + "s");
    }

    /**
     * Stops the engine; the video view keeps it, so it can be stopped again.
     */
    public void stopPlayback() {
        ((MyVideoView) player).getMediaPlayer().stop();
    }
}
