/*
 * Checks the IJK engine behind the play screen's video view. open builds the play screen with a
 * url extra and idles the main looper, and engine pulls the IjkMediaPlayer out of the view's
 * player. The tests then read back the options, data source, headers and play state that the
 * view's calls leave on that engine.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The IJK engine behind the play screen's video view.
 */
@RunWith(RobolectricTestRunner.class)
public class IjkPlayerFactoryTest {

    private static final String URL = "http://127.0.0.1:9/movie.m3u8";

    private PlayActivity open(String url) {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class,
                new Intent(App.instance, PlayActivity.class).putExtra("url", url)).setup().get();
        // Idling runs work posted during setup, so its effects are in place before a test reads
        // the view or engine.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static IjkMediaPlayer engine(PlayActivity activity) {
        return ((AbstractIjkVideoPlayer) activity.videoView.getMediaPlayer()).mediaPlayer;
    }

    @Test
    public void playerSetsOptionsAndSourceAndTakesTheControls() {
        PlayActivity activity = open(URL);
        IjkVideoPlayer player = (IjkVideoPlayer) activity.videoView.getMediaPlayer();
        assertSame(App.instance, player.appContext);
        IjkMediaPlayer engine = engine(activity);
        assertEquals(URL, engine.getDataSource());
        // start-on-prepared is set to 1 in the player category and stored as a long.
        assertEquals(1L, engine.options.get(IjkMediaPlayer.OPT_CATEGORY_PLAYER).get("start-on-prepared"));
        assertEquals(IjkMediaPlayer.IJK_LOG_SILENT, IjkMediaPlayer.logLevel);
        assertEquals(VideoView.STATE_PLAYING, activity.videoView.getCurrentPlayState());
        assertTrue(engine.isPlaying());

        activity.videoView.pause();
        assertFalse(engine.isPlaying());
        // Position, speed and pause state set through the view are read back from the engine,
        // showing the view passes each call through.
        activity.videoView.seekTo(3000);
        assertEquals(3000, engine.getCurrentPosition());
        activity.videoView.setSpeed(1.5f);
        assertEquals(1.5f, engine.getSpeed(), 0f);
        activity.videoView.resume();
        assertTrue(engine.isPlaying());
    }

    @Test
    public void headersReachTheEngineWithTheUserAgentAsAnOption() {
        // Opened with no url, so the test sets the address and headers itself before start.
        PlayActivity activity = open(null);
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "okhttp/4");
        headers.put("Referer", "http://127.0.0.1/");
        activity.videoView.setUrl(URL, headers);
        activity.videoView.start();
        IjkMediaPlayer engine = engine(activity);
        assertEquals(headers, engine.getHeaders());
        // The User-Agent header is also copied into the format-category option user_agent,
        // alongside the headers passed with the source.
        assertEquals("okhttp/4", engine.options.get(IjkMediaPlayer.OPT_CATEGORY_FORMAT).get("user_agent"));
    }

    @Test
    public void replayResetsTheEngineAndSetsItsOptionsAgain() {
        PlayActivity activity = open(URL);
        IjkMediaPlayer engine = engine(activity);
        // The same engine object is checked after replay: enable-accurate-seek is set again and
        // the data source is kept. Idling then brings the view back to playing.
        activity.videoView.replay(true);
        assertEquals(1L, engine.options.get(IjkMediaPlayer.OPT_CATEGORY_PLAYER).get("enable-accurate-seek"));
        assertEquals(URL, engine.getDataSource());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoView.STATE_PLAYING, activity.videoView.getCurrentPlayState());
    }

    @Test
    public void engineStateErrorsReachTheViewAsAnError() {
        PlayActivity activity = open(null);
        activity.videoView.setUrl(URL);
        activity.videoView.start();
        // Still preparing: the engine refuses a seek, and the view is told of an error.
        activity.videoView.getMediaPlayer().seekTo(1000);
        assertEquals(VideoView.STATE_ERROR, activity.videoView.getCurrentPlayState());
    }
}
