package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.github.tvbox.osc.ui.activity.RecordingPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * PlayerEventListener kinds 20-23: the floating controller's callbacks for the play
 * screen (20) and the detail's play fragment (22), and the settings dialog's row with the video's
 * name (21, 23).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {

    @Rule
    public final Sites sites = new Sites();

    final List<String> played = new ArrayList<>();
    /**
     * Each player gets the shared played list, where the test reads the addresses played.
     */
    final PlayerFactory<RecordingPlayer> engine = new PlayerFactory<RecordingPlayer>() {
        @Override
        public RecordingPlayer createPlayer(android.content.Context context) {
            return new RecordingPlayer(played);
        }
    };

    void loadParses(String parses) throws Exception {
        // A config with no sites, only the parsers given.
        sites.routes.put("/config", q -> "{\"sites\":[],\"parses\":[" + parses + "]}");
        // The current API must point at the local route before loadConfig fetches it.
        ClickFeedback.setCurrentApi(sites.base + "/config");
        ApiConfig.get().loadConfig();
    }

    // Clicks the settings dialog's name row and returns what the dialog it opens says.
    String nameShown() {
        // The click opens a new dialog, so the next getLatestDialog is the one that shows the
        // name.
        ShadowDialog.getLatestDialog().findViewById(R.id.settings_name).performClick();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.loadingMsg)).getText().toString();
    }

    @Test
    public void theFloatingPlayFragmentReparsesAShortClipAndDropsTheProgressAtTheEnd() throws Exception {
        // The only parser is a type-4 multi-parser.
        sites.parses = "{\"name\":\"Multi\",\"type\":4,\"url\":\"http://127.0.0.1/m?url=\"}";
        PlayFragment fragment = Sites.openDetail(sites.startHome(sites.movieSite("s1", 1, "第1集$http://127.0.0.1/e1.m3u8"))).playFragment;
        Sites.await(() -> Sites.playing(fragment) != null);
        fragment.vodInfo.playNote = "Note";
        int sdk = Build.VERSION.SDK_INT;
        // Faked to 30 to get the floating window, and restored in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            PlayScreenTest.press(fragment, R.id.play_float);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // Kind 22: a play error before any parse is taken for an ad; with only a multi-parser the
        // screen switches to it, which (a web view, not rebuilt) fails.
        fragment.videoView.onError();
        assertEquals("疑似广告，切换至超解析...", fragment.tipView.getText().toString());
        Sites.await(() -> "解析失败".contentEquals(fragment.tipView.getText()));
        assertEquals("解析失败", fragment.tipView.getText().toString());
        // Even a null message shows the generic play error.
        fragment.flowController.listener.showError(null);
        assertEquals("视频播放出错", fragment.tipView.getText().toString());

        // At the end of the video its progress is dropped and playback stops.
        PlayScreenTest.press(fragment, R.id.play_retry);
        Sites.await(() -> Sites.playing(fragment) != null);
        // A saved position of 5000 under this episode's progress path.
        String progress = ClickFeedback.getCachePath(fragment.cacheKey);
        Cache.put(progress, 5000);
        fragment.videoView.onCompletion();
        assertNull(fragment.cacheKey);
        // Reads 0 whether the entry was reset or removed.
        assertEquals(0, (int) Cache.get(progress, 0));
        assertEquals(VideoView.STATE_IDLE, fragment.videoView.getCurrentPlayState());

        // Kind 23: the name row shows the video's name, or its note for an "Ali"/"parse" flag.
        PlayScreenTest.press(fragment, R.id.play_settings);
        assertEquals("Movie", nameShown());
        // A "parse" flag makes the name row show the note.
        fragment.vodInfo.playFlag = "parse";
        PlayScreenTest.press(fragment, R.id.play_settings);
        assertEquals("Note", nameShown());
    }

    @Test
    public void theFloatingPlayScreenReparsesAShortClipUntilAParseDeliversTheAddress() throws Exception {
        // The multi-parser is listed before the JSON parser.
        loadParses("{\"name\":\"Multi\",\"type\":4,\"url\":\"http://127.0.0.1/m?url=\"},"
                + "{\"name\":\"Json\",\"type\":1,\"url\":\"" + sites.base + "/jx?url=\"}");
        sites.routes.put("/jx", q -> "{\"url\":\"http://127.0.0.1/v/real.m3u8\"}");
        VodInfo info = new VodInfo();
        info.name = "Movie";
        info.playFlag = "qq";
        info.playNote = "Note";
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, new Intent(App.instance, PlayActivity.class)
                .putExtra("vodInfo", info).putExtra("url", "http://127.0.0.1/ad.m3u8")).setup().get();
        // Swapped after setup, so later starts go through RecordingPlayer and are recorded.
        activity.videoView.setPlayerFactory(engine);
        activity.controller.findViewById(R.id.play_float).performClick();
        // Floating moves the video view into the window and keeps it attached.
        assertNotNull(activity.videoView.getParent());
        // Kept to call the kind-20 callbacks directly below.
        PlaybackCallbacks listener = activity.flowController.listener;

        // Kind 20: the first short clip's error picks the multi-parser for the next start.
        activity.videoView.onError();
        assertEquals("疑似广告，切换至超解析...", activity.progressView.getText().toString());
        // The first error only picks the parser; no parse starts yet.
        assertEquals("Multi", activity.parser.source.getName());
        // The next one starts it; it fails, and the JSON parser after it delivers the address.
        activity.videoView.onError();
        assertEquals("疑似广告，正在解析...", activity.progressView.getText().toString());
        Sites.await(() -> played.contains("http://127.0.0.1/v/real.m3u8"));
        // The last address played is the one the JSON parser delivered.
        assertEquals("http://127.0.0.1/v/real.m3u8", played.get(played.size() - 1));
        assertTrue(sites.requests.contains("/jx?url=http://127.0.0.1/ad.m3u8"));
        assertTrue(activity.parseDone);
        // Once parsed, an error is not taken for an ad.
        activity.videoView.onError();
        shadowOf(Looper.getMainLooper()).idle();
        // No tip and still one address played: once parsed, the error starts nothing.
        assertEquals("", activity.progressView.getText().toString());
        assertEquals(1, played.size());

        // An empty message also shows the generic error text.
        listener.showError("");
        assertEquals("视频播放出错", activity.progressView.getText().toString());
        assertFalse(listener.isPlaying());
        listener.releasePlayer();
        assertEquals(VideoView.STATE_IDLE, activity.videoView.getCurrentPlayState());

        // Kind 21: the name row shows the video's name, or its note for an "Ali"/"parse" flag.
        activity.controller.findViewById(R.id.play_settings).performClick();
        assertEquals("Movie", nameShown());
        // This screen's video is in the field "video"; the "Ali" flag switches the row to the
        // note.
        activity.video.playFlag = "Ali";
        activity.controller.findViewById(R.id.play_settings).performClick();
        assertEquals("Note", nameShown());
    }
}
