/*
 * Tests PlayActivityTask on a PlayActivity opened with a fixed address as its "url" extra. Before
 * each test this instance registers on the default EventBus to collect OptionCode events, then
 * builds the activity and drains the main looper, and it unregisters afterwards. With argument 1
 * the task starts a second player on the same address at the video's position. With argument 0 the
 * task runs a chain whose single event (code 34, payload 0) comes after more than 400 ms and by
 * 800 ms of looper time, whether or not the video was paused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The play screen's chained steps.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTaskTest {

    /**
     * The second player's data source must equal this address exactly.
     */
    private static final String URL = "http://127.0.0.1:9/movie.mp4";
    /**
     * JUnit makes a new instance per test, so this list starts empty in each test.
     */
    private final List<OptionCode> events = new ArrayList<>();
    private PlayActivity activity;

    /**
     * With EventBus's default thread mode the event is added on the thread that posts it.
     */
    @Subscribe
    public void onEvent(OptionCode event) {
        events.add(event);
    }

    @Before
    public void openPlayScreen() {
        // Registering before the activity is built means events posted during setup are collected
        // too.
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(PlayActivity.class,
                new Intent(App.instance, PlayActivity.class).putExtra("url", URL)).setup().get();
        // Drains work that setup posted to the main looper, so each test starts from a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        // The default bus is shared across tests, so this keeps later tests from posting into this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void secondPlayerStartsAtTheVideoPosition() {
        activity.videoView.seekTo(42000);
        new PlayActivityTask(activity, 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        PlayPresenter.Player player = ((PlayPresenter) activity.presenter).player;
        assertEquals(URL, player.engine.getDataSource());
        assertTrue(player.engine.isPlaying());
        assertEquals(42000, player.engine.getCurrentPosition());
    }

    @Test
    public void stopChainRunsItsThreeStepsThenPostsItsEvent() {
        activity.videoView.pause();
        new PlayActivityTask(activity, 0).run();
        // After 400 ms of looper time the chain has not finished and nothing is posted; another
        // 400 ms brings the event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, events.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, events.size());
        assertEquals(34, events.get(0).code);
        assertEquals(0, events.get(0).payload);
        // The engine was stopped: it takes no seek, and the view is told of an error.
        activity.videoView.seekTo(1000);
        assertEquals(VideoView.STATE_ERROR, activity.videoView.getCurrentPlayState());
    }

    @Test
    public void stopChainLeavesAPlayingVideoPlaying() {
        // The video is not paused first here; after 800 ms it is still playing, yet the same
        // code-34 event is posted.
        new PlayActivityTask(activity, 0).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(VideoView.STATE_PLAYING, activity.videoView.getCurrentPlayState());
        assertEquals(34, events.get(0).code);
    }
}
