package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The play screen, from home: a video's episodes played in a PlayFragment on DetailActivity at
 * the address the site gives, chosen from the list or with the controls of PlayerActionsImpl, parsed
 * through the JSON parse addresses served here when the site asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {

    @Rule
    public final Sites sites = new Sites();

    /**
     * %1$s is the local server's base, filled in by open(). The order Bad, Web, Good means Bad is
     * asked before Good.
     */
    static final String PARSES = "{\"name\":\"Bad\",\"type\":1,\"url\":\"%1$s/bad?url=\"},{\"name\":\"Web\",\"type\":0,\"url\":\"http://127.0.0.1/web?url=\"},"
            + "{\"name\":\"Good\",\"type\":1,\"url\":\"%1$s/jx?url=\"}";

    /** From home, the detail screen of a type-4 site's video with these episodes, once its first plays. */
    PlayFragment open(String urls) throws Exception {
        sites.parses = String.format(PARSES, sites.base);
        // Every /jx request gets the same real.m3u8 with a Referer header, whatever address is
        // asked.
        sites.routes.put("/jx", q -> "{\"url\":\"http://127.0.0.1/v/real.m3u8\",\"header\":{\"Referer\":\"http://127.0.0.1/\"}}");
        // The push_agent site is there for the pushed episode in the first test.
        PlayFragment fragment = Sites.openDetail(sites.startHome(sites.movieSite("s1", 4, urls), sites.site("push_agent", 1, sites.base + "/push", null))).playFragment;
        Sites.await(() -> Sites.playing(fragment) != null);
        return fragment;
    }

    /**
     * Clicks a control, by view id, on the fragment's controller.
     */
    static void press(PlayFragment fragment, int button) {
        fragment.vodController.findViewById(button).performClick();
    }

    @Test
    public void episodesPlayAtTheAddressTheSiteGivesFromTheListAndTheControls() throws Exception {
        // The push agent answers with the ids asked for as the video, holding the single episode
        // S1.
        sites.routes.put("/push", q -> Sites.list(Sites.vod(q.get("ids"), "Shared", "push", "S1$http://127.0.0.1/s/1.mp4")));
        // Episodes are "name$id" joined by "#". j1 and j3 play directly, parse2 is parsed, and
        // push4 is made to answer a push address below.
        PlayFragment fragment = open("E1$j1#E2$parse2#E3$j3#E4$push4");
        // The site is asked for the episode's address, which plays.
        assertEquals("http://127.0.0.1/v/j1.m3u8", Sites.playing(fragment));
        // A directly played episode sends the site's base as Referer, not the parser's header.
        assertEquals(sites.base, ((IjkVideoPlayer) fragment.videoView.getMediaPlayer()).mediaPlayer.getHeaders().get("Referer"));
        // The site is asked with the episode id, its flag and an empty extend.
        assertTrue(sites.requests.contains("/s1?play=j1&flag=m3u8&extend="));

        // The detail screen lists the flag's episodes; a click plays that one, parsed as the site asks.
        DetailActivity detail = (DetailActivity) fragment.activity;
        RecyclerView episodes = detail.findViewById(R.id.episodes);
        assertEquals(4, episodes.getAdapter().getItemCount());
        // Item 1 is E2, the episode the site sends to a parser.
        Sites.item(episodes, 1).performClick();
        Sites.await(() -> "http://127.0.0.1/v/real.m3u8".equals(Sites.playing(fragment)));
        // Both JSON parsers are asked, Bad and then Good. Good's answer plays, and its Referer
        // becomes the parser's header.
        assertTrue(sites.requests.contains("/bad?url=http://127.0.0.1/v/parse2.m3u8"));
        assertTrue(sites.requests.contains("/jx?url=http://127.0.0.1/v/parse2.m3u8"));
        assertEquals("http://127.0.0.1/", fragment.parser.headers.get("Referer"));
        // Set once a parse has delivered the address.
        assertTrue(fragment.skipParse);

        // After a parsed episode the controls still move through the episodes, at the speed chosen.
        fragment.vodController.findViewById(R.id.play_speed).performLongClick();
        press(fragment, R.id.play_next);
        Sites.await(() -> "http://127.0.0.1/v/j3.m3u8".equals(Sites.playing(fragment)) && fragment.videoView.getSpeed() == 5.0f);
        assertEquals("x5.0", fragment.vodController.speedView.getText().toString());
        assertEquals(2, fragment.vodInfo.playIndex);
        // Site key, video id, flag and play index 2, i.e. E3.
        assertEquals("s1-v1-m3u8-2", fragment.cacheKey);
        // Back to E2, which is parsed again into real.m3u8.
        press(fragment, R.id.play_pre);
        Sites.await(() -> "http://127.0.0.1/v/real.m3u8".equals(Sites.playing(fragment)));

        // A pushed address opens its video through the push_agent site, which then plays.
        Function<Map<String, String>, String> site = sites.routes.get("/s1");
        sites.routes.put("/s1", q -> "push4".equals(q.get("play")) ? "{\"url\":\"push://http://127.0.0.1/share\"}" : site.apply(q));
        episodes.getChildAt(3).performClick();
        // A pushed address replaces the play fragment, not only its address.
        Sites.await(() -> detail.playFragment != fragment && "http://127.0.0.1/s/1.mp4".equals(Sites.playing(detail.playFragment)));
        assertEquals("push_agent", detail.playFragment.vodInfo.sourceKey);

        // Past the last episode playback stops.
        press(detail.playFragment, R.id.play_next);
        // The pushed video has one episode, so next is past the last, and the cleared key shows
        // playback stopped.
        assertNull(detail.playFragment.cacheKey);
    }

    @Test
    public void theParseListMarksTheDefaultAShortClipIsParsedAgainAndAFailedParseSaysSo() throws Exception {
        // E1 is parsed; E2 plays directly.
        PlayFragment fragment = open("E1$parse1#E2$j2");
        Sites.await(() -> "http://127.0.0.1/v/real.m3u8".equals(Sites.playing(fragment)));
        DetailActivity activity = (DetailActivity) fragment.activity;

        // The parse list marks the default parser when it has focus.
        RecyclerView parses = fragment.vodController.parseList;
        View first = Sites.item(parses, 0);
        assertEquals(3, parses.getChildCount());
        // The focus listener is called directly. Focused, the default row takes the highlight
        // colour; a focused non-default row and an unfocused default row are white.
        first.getOnFocusChangeListener().onFocusChange(first, true);
        assertEquals(activity.getHighlightColor(), ((TextView) first.findViewById(R.id.tvParse)).getCurrentTextColor());
        View third = parses.getChildAt(2);
        third.getOnFocusChangeListener().onFocusChange(third, true);
        assertEquals(Color.WHITE, ((TextView) third.findViewById(R.id.tvParse)).getCurrentTextColor());
        first.getOnFocusChangeListener().onFocusChange(first, false);
        assertEquals(Color.WHITE, ((TextView) first.findViewById(R.id.tvParse)).getCurrentTextColor());

        // A play error on a clip under a minute is taken for an ad: the address is parsed again.
        fragment.skipParse = false;
        sites.requests.clear();
        fragment.videoView.onError();
        assertEquals("疑似广告，正在解析...", fragment.tipView.getText().toString());
        Sites.await(() -> fragment.skipParse);
        assertTrue(sites.requests.contains("/jx?url=http://127.0.0.1/v/parse1.m3u8"));

        // When every parser fails, the screen says so.
        sites.routes.remove("/jx");
        fragment.playEpisode(false);
        Sites.await(() -> "解析失败".contentEquals(fragment.tipView.getText()));
        assertEquals("解析失败", fragment.tipView.getText().toString());

        // A short clip that the site gives directly is parsed again at its own address.
        press(fragment, R.id.play_next);
        Sites.await(() -> "http://127.0.0.1/v/j2.m3u8".equals(Sites.playing(fragment)));
        fragment.videoView.onError();
        // The new parse is of the episode's own address, j2.m3u8.
        Sites.await(() -> sites.requests.contains("/jx?url=http://127.0.0.1/v/j2.m3u8"));
    }

    /** Picks the row's choice at this index in the settings' list dialog. */
    static void choose(View row, int index) {
        row.performClick();
        // Lets the click's work run so the list dialog is the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        Sites.item(ShadowDialog.getLatestDialog().findViewById(R.id.list), index).performClick();
    }

    @Test
    public void theSettingsPlayerAndScaleApply() throws Exception {
        HomeActivity home = sites.startHome(sites.movieSite("s1", 1, "E1$" + sites.base + "/e1.mp4"));
        home.findViewById(R.id.settingButton).performClick();
        // Robolectric does not start activities itself, so the settings screen is built from the
        // intent home started.
        SettingsFragment settings = (SettingsFragment) Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get().getSupportFragmentManager().findFragmentById(R.id.container);
        // Index 0 of the decode list is the system player, as the label check shows; scale index 2
        // is 4:3.
        choose(settings.decodeText, 0);
        choose(settings.scaleText, 2);
        assertEquals("系统", settings.decodeText.getText().toString());
        // Robolectric's system player prepares only addresses it knows
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The video plays on the system player, at 4:3.
        PlayFragment fragment = Sites.openDetail(home).playFragment;
        Sites.await(() -> fragment.videoView.getMediaPlayer() != null);
        assertTrue(fragment.videoView.getMediaPlayer() instanceof AndroidMediaPlayer);
        // The scale applied is read from VideoView's private field.
        assertEquals(VideoView.SCREEN_SCALE_4_3, (int) ReflectionHelpers.getField(fragment.videoView, "mCurrentScreenScaleType"));
        // With Exo chosen, the video opened again plays on media3, which fetches its address from the site.
        sites.routes.put("/e1.mp4", q -> "not a video");
        choose(settings.decodeText, 2);
        assertEquals("Exo", settings.decodeText.getText().toString());
        PlayFragment exo = Sites.openDetail(home).playFragment;
        // media3's playback thread works on the clock: it moves on as the clock does
        Sites.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Requests are recorded with their query, which is empty here.
            return sites.requests.contains("/e1.mp4?");
        });
        assertTrue(exo.videoView.getMediaPlayer() instanceof ExoMediaPlayer);
    }

    @Test
    public void theTrackButtonsListTheEnginesTracksAndSelectTheOneChosen() throws Exception {
        // A master playlist with two audio renditions in group "a" and one 1280x720 variant.
        sites.routes.put("/master.m3u8", q -> "#EXTM3U\n#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"Stereo\",LANGUAGE=\"zh\",DEFAULT=YES,URI=\"zh.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"Surround\",LANGUAGE=\"en\",URI=\"en.m3u8\"\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=1280x720,AUDIO=\"a\"\n720.m3u8\n");
        PlayFragment fragment = Sites.openDetail(sites.startHome(sites.movieSite("s1", 1, "E1$" + sites.base + "/master.m3u8"))).playFragment;
        Sites.await(() -> fragment.videoView.isPlaying());
        // Each button opens a track dialog, and the last item in its list is chosen.
        for (int button : new int[]{R.id.play_audio, R.id.play_video}) {
            press(fragment, button);
            shadowOf(Looper.getMainLooper()).idle();
            TrackChooserDialog dialog = (TrackChooserDialog) ShadowDialog.getLatestDialog();
            RecyclerView list = dialog.findViewById(R.id.list);
            TextView last = (TextView) Sites.item(list, list.getAdapter().getItemCount() - 1);
            // An audio row holds the track's name and language; a video row holds its resolution.
            assertEquals(button == R.id.play_audio ? "1 : Surround [en]" : "2 : 1280x720", last.getText().toString());
            last.performClick();
            // Choosing a track closes the dialog.
            assertFalse(dialog.isShowing());
        }
        // The audio track chosen is the engine's selected one now.
        TrackInfo tracks = ((TrackSource) fragment.videoView.getMediaPlayer()).getTrackInfo();
        assertEquals(2, tracks.audioTracks.size());
        assertTrue(tracks.audioTracks.get(1).selected);
        assertFalse(tracks.audioTracks.get(0).selected);
    }

    @Test
    public void theFloatingWindowOpensResizesGoesFullscreenAndCloses() throws Exception {
        PlayFragment fragment = open("E1$e1");
        android.app.Activity activity = fragment.activity;
        // Before Android 12 the video floats in a window of its own.
        int sdk = android.os.Build.VERSION.SDK_INT;
        // SDK_INT is faked to 30 to get the floating window. The finally block restores it, or
        // every later test would run at the fake level.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 30);
        try {
            press(fragment, R.id.play_float);
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNotNull(fragment.flowController);
        // Fails with "still in the screen" while the container still holds the video view.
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
        // Both events share down time t; the move is 50 px to the right and none down.
        drag.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 150, 10, 0));
        assertEquals(width + 50, window.getLayoutParams().width);
        // Integer division, e.g. a width of 1000 gives a height of 562.
        assertEquals((width + 50) * 9 / 16, window.getLayoutParams().height);
        // Kept as "WxH" under "float_size#" and the episode id.
        assertEquals((width + 50) + "x" + ((width + 50) * 9 / 16), com.github.ralmelia.utils.Cache.get("float_size#e1", ""));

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
        // Closing detaches the video view and leaves it in no window.
        assertNull(fragment.videoView.getParent());
        assertNull(fragment.flowController);
    }

    @Test
    public void keysPauseAndSeekAndTheDanmakuFollowsThePlayingVideo() throws Exception {
        PlayFragment fragment = open("E1$e1");
        master.flame.danmaku.ui.widget.DanmakuView danmaku = fragment.videoView.danmakuView;
        // A replay starts at 0 once the engine is prepared.
        fragment.vodController.findViewById(R.id.play_retry).performLongClick();
        assertTrue(fragment.videoView.playFromZeroOnce);
        Sites.await(() -> !fragment.videoView.playFromZeroOnce && fragment.videoView.isPlaying());

        // D-pad right seeks on by the time step, and the danmaku in the video's view follows.
        assertEquals(fragment.videoView, danmaku.getParent());
        DetailActivity activity = (DetailActivity) fragment.activity;
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // From 0 one right press lands at 10000 ms, so the step is 10 s.
        assertEquals(10000, fragment.videoView.getCurrentPosition());
        // Message 1 is the danmaku sync the seek posts. It is removed so the paused check below
        // sees only new ones.
        assertTrue(danmaku.handler.hasMessages(1));
        danmaku.handler.removeMessages(1);
        // Centre pauses; paused, a seek back has nothing to sync; the play/pause key plays again.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(fragment.videoView.isPlaying());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        // Left seeks back one step, from 10000 to 0.
        assertEquals(0, fragment.videoView.getCurrentPosition());
        assertFalse(danmaku.handler.hasMessages(1));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        assertTrue(fragment.videoView.isPlaying());
    }
}
