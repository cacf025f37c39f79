package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.RecordingPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Jobs of the play screen (issue 15): a detail's episodes played in a PlayFragment on DetailActivity,
 * with the controls of PlayerActionsImpl and the parsing of a VIP play flag through JSON parse
 * addresses served here.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {

    @Rule
    public final Sites sites = new Sites();

    final List<String> played = new ArrayList<>();
    final List<Integer> chosenTracks = new ArrayList<>();

    /** A stand-in engine that records what it plays, plays on at 42 s and lists two audio tracks. */
    class TrackPlayer extends RecordingPlayer implements TrackSource {
        TrackPlayer() {
            super(PlayScreenTest.this.played);
        }
        @Override public TrackInfo getTrackInfo() {
            TrackInfo info = new TrackInfo();
            info.audioTracks.add(new TrackInfo.Track(1, "Stereo", "zh", true));
            info.audioTracks.add(new TrackInfo.Track(2, "Surround", "en", false));
            return info;
        }
        @Override public void setTrack(int index) { chosenTracks.add(index); }
        @Override public boolean isPlaying() { return true; }
        @Override public long getCurrentPosition() { return 42000; }
    }

    PlayFragment play(DetailActivity activity, String flag, String... urls) {
        VodInfo info = new VodInfo();
        info.id = "v1";
        info.name = "Movie";
        info.sourceKey = "s1";
        info.playFlag = flag;
        List<VodInfo.VodSeries> series = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) series.add(new VodInfo.VodSeries("第" + (i + 1) + "集", urls[i]));
        info.seriesMap.put(flag, series);
        PlayFragment fragment = PlayFragment.newInstance(info);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.videoView.setPlayerFactory(new PlayerFactory<TrackPlayer>() {
            @Override
            public TrackPlayer createPlayer(android.content.Context context) {
                return new TrackPlayer();
            }
        });
        return fragment;
    }

    static void press(PlayFragment fragment, int button) {
        fragment.vodController.findViewById(button).performClick();
    }

    String last() {
        return played.isEmpty() ? null : played.get(played.size() - 1);
    }

    @Test
    public void nextPreviousReplayAndTheAudioTrackDialog() throws Exception {
        // The detail screen, opened as a search result opens it, loads the video from its site and plays it.
        sites.routes.put("/api", q -> Sites.list(Sites.vod(q.get("ids"), "Movie", "m3u8",
                "E1$http://127.0.0.1/e1.m3u8#E2$http://127.0.0.1/e2.m3u8#E3$http://127.0.0.1/e3.m3u8")));
        sites.loadConfig(sites.site("s1", 1, sites.base + "/api", null));
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("sourceKey", "s1").putExtra("id", "v1").putExtra("title", "Movie");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        Sites.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.play_fragment) != null);
        PlayFragment fragment = (PlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.play_fragment);
        assertEquals("/api?ac=detail&ids=v1", sites.requests.get(0));
        assertEquals("Movie", fragment.vodInfo.name);
        fragment.videoView.setPlayerFactory(new PlayerFactory<TrackPlayer>() {
            @Override
            public TrackPlayer createPlayer(android.content.Context context) {
                return new TrackPlayer();
            }
        });
        press(fragment, R.id.play_retry);
        assertEquals("http://127.0.0.1/e1.m3u8", last());

        // The controller's buttons move through the episodes.
        press(fragment, R.id.play_next);
        assertEquals("http://127.0.0.1/e2.m3u8", last());
        assertEquals(1, fragment.vodInfo.playIndex);
        press(fragment, R.id.play_next);
        assertEquals("http://127.0.0.1/e3.m3u8", last());
        press(fragment, R.id.play_pre);
        assertEquals("http://127.0.0.1/e2.m3u8", last());
        assertEquals(1, fragment.vodInfo.playIndex);

        // A long press on replay plays the episode again from the start.
        int before = played.size();
        fragment.vodController.findViewById(R.id.play_retry).performLongClick();
        assertEquals(before + 1, played.size());
        assertEquals("http://127.0.0.1/e2.m3u8", last());
        assertTrue(fragment.videoView.playFromZeroOnce);

        // The tracks dialog lists the engine's tracks and plays the one chosen.
        press(fragment, R.id.play_audio);
        shadowOf(Looper.getMainLooper()).idle();
        TrackChooserDialog dialog = (TrackChooserDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 800, 600);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2 : Surround [en]", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(2), chosenTracks);
        assertFalse(dialog.isShowing());

        // Past the last episode playback stops.
        press(fragment, R.id.play_next);
        press(fragment, R.id.play_next);
        assertNull(fragment.cacheKey);
    }

    @Test
    public void aVipFlagIsParsedThroughTheNextJsonParserWhenOneFails() throws Exception {
        sites.routes.put("/config", q -> "{\"sites\":[],\"flags\":[\"vip\"],\"parses\":["
                + "{\"name\":\"Bad\",\"type\":1,\"url\":\"" + sites.base + "/bad?url=\"},"
                + "{\"name\":\"Web\",\"type\":0,\"url\":\"http://127.0.0.1/web?url=\"},"
                + "{\"name\":\"Good\",\"type\":1,\"url\":\"" + sites.base + "/jx?url=\"}]}");
        sites.routes.put("/jx", q -> "{\"url\":\"http://127.0.0.1/v/real.m3u8\",\"header\":{\"Referer\":\"http://127.0.0.1/\"}}");
        ClickFeedback.setCurrentApi(sites.base + "/config");
        ApiConfig.get().loadConfig();

        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        PlayFragment fragment = play(activity, "vip", "http://127.0.0.1/play/1.html");
        fragment.playEpisode(false);
        Sites.await(() -> "http://127.0.0.1/v/real.m3u8".equals(last()));
        assertEquals("http://127.0.0.1/v/real.m3u8", last());
        assertTrue(sites.requests.contains("/bad?url=http://127.0.0.1/play/1.html"));
        assertTrue(sites.requests.contains("/jx?url=http://127.0.0.1/play/1.html"));
        assertEquals("http://127.0.0.1/", fragment.parser.headers.get("Referer"));
        assertTrue(fragment.skipParse);

        // The parse list marks the default parser when it has focus.
        RecyclerView parses = fragment.vodController.parseList;
        parses.measure(0, 0);
        parses.layout(0, 0, 800, 100);
        assertEquals(3, parses.getChildCount());
        View first = parses.getChildAt(0);
        first.getOnFocusChangeListener().onFocusChange(first, true);
        assertEquals(activity.getHighlightColor(), ((TextView) first.findViewById(R.id.tvParse)).getCurrentTextColor());
        View third = parses.getChildAt(2);
        third.getOnFocusChangeListener().onFocusChange(third, true);
        assertEquals(Color.WHITE, ((TextView) third.findViewById(R.id.tvParse)).getCurrentTextColor());
        first.getOnFocusChangeListener().onFocusChange(first, false);
        assertEquals(Color.WHITE, ((TextView) first.findViewById(R.id.tvParse)).getCurrentTextColor());

        // A play error on a clip under a minute is taken for an ad: the address is parsed again.
        fragment.skipParse = false;
        played.clear();
        fragment.videoView.onError();
        assertEquals("疑似广告，正在解析...", fragment.tipView.getText().toString());
        Sites.await(() -> !played.isEmpty());
        assertEquals("http://127.0.0.1/v/real.m3u8", last());

        // When every parser fails, the screen says so.
        sites.routes.remove("/jx");
        fragment.playEpisode(false);
        Sites.await(() -> "解析失败".contentEquals(fragment.tipView.getText()));
        assertEquals("解析失败", fragment.tipView.getText().toString());
    }

    @Test
    public void theFloatingWindowOpensResizesGoesFullscreenAndCloses() {
        sites.routes.put("/config", q -> "{\"sites\":[]}");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        PlayFragment fragment = play(activity, "m3u8", "http://127.0.0.1/e1.m3u8");
        // Before Android 12 the video floats in a window of its own.
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 30);
        try {
            press(fragment, R.id.play_float);
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNotNull(fragment.flowController);
        assertNull(fragment.playerContainer.indexOfChild(fragment.videoView) >= 0 ? "still in the screen" : null);
        android.view.ViewGroup window = (android.view.ViewGroup) fragment.videoView.getParent();
        assertNotNull(window);
        // An unknown video size floats as 16:9 at 0.7 of the screen's short side.
        int width = ClickFeedback.getMinScreenDimension(activity, 0.7F);
        assertEquals(width, window.getLayoutParams().width);

        // A drag to the right widens the window, the height follows the ratio, the size is kept.
        com.github.tvbox.osc.widget.ScaleImage drag = window.findViewById(R.id.flow_drag);
        long t = android.os.SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        drag.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 150, 10, 0));
        assertEquals(width + 50, window.getLayoutParams().width);
        assertEquals((width + 50) * 9 / 16, window.getLayoutParams().height);
        assertEquals((width + 50) + "x" + ((width + 50) * 9 / 16), com.github.ralmelia.utils.Cache.get("float_size#http://127.0.0.1/e1.m3u8", ""));

        // Fullscreen puts the video back in the screen with its controller.
        window.findViewById(R.id.flow_fullscreen).performClick();
        assertEquals(fragment.playerContainer, fragment.videoView.getParent());
        assertNull(fragment.flowController);

        // Floating again, then close: the window lets the video go.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 30);
        try {
            press(fragment, R.id.play_float);
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        window = (android.view.ViewGroup) fragment.videoView.getParent();
        window.findViewById(R.id.flow_close).performClick();
        assertNull(fragment.videoView.getParent());
        assertNull(fragment.flowController);
    }

    @Test
    public void theDanmakuFollowsThePlayingVideo() {
        sites.routes.put("/config", q -> "{\"sites\":[]}");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        PlayFragment fragment = play(activity, "m3u8", "http://127.0.0.1/e1.m3u8");
        fragment.playEpisode(true);
        master.flame.danmaku.ui.widget.DanmakuView danmaku = new master.flame.danmaku.ui.widget.DanmakuView(activity);
        fragment.videoView.danmakuView = danmaku;
        danmaku.宝勿完完全免购切购();
        danmaku.免免.切购免切买免全勿 = true;

        // Not yet playing: a seek has nothing to sync.
        fragment.videoView.seekTo(5000);
        assertFalse(danmaku.免免.hasMessages(1));

        // Once the engine is prepared (a replay starts at 0), the danmaku seeks to the video's position.
        fragment.videoView.onPrepared();
        assertFalse(fragment.videoView.playFromZeroOnce);
        assertTrue(fragment.videoView.isPlaying());
        assertTrue(danmaku.免免.hasMessages(1));
    }
}
