/*
 * Drives a VodFlowController on a PlayActivity's video view under Robolectric by posting message
 * codes to its handler and clicking its views, then checks view visibility, focus, lock state and
 * player speed. openFloatingPlayer builds a new activity and controller for each test and only
 * sets a url. play() starts the view and send() posts one message, and both then idle the paused
 * main looper so that posted work has run before the assertions. Delays inside the controller only
 * pass when a test moves the looper clock forward with idleFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.github.tvbox.osc.player.controller.VodFlowController;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The floating controller's messages (VodPlaybackCallbacks) and buttons
 * (FlowControllerClickListener).
 */
@RunWith(RobolectricTestRunner.class)
public class VodPlaybackCallbacksTest {

    private PlayActivity activity;
    private VodFlowController flow;

    @Before
    public void openFloatingPlayer() {
        // setup() runs the activity through create, start and resume, so its videoView exists
        // before the controller is attached to it.
        activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        flow = new VodFlowController(activity);
        activity.videoView.setVideoController(flow);
        activity.videoView.setUrl("http://127.0.0.1:9/movie.mp4");
    }

    private void play() {
        activity.videoView.start();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(int what) {
        flow.handler.sendEmptyMessage(what);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesShowAndHideThePanelAndProgress() {
        play();
        send(1000);
        assertEquals(View.VISIBLE, flow.progressView.getVisibility());
        send(1001);
        assertEquals(View.GONE, flow.progressView.getVisibility());

        send(1002);
        assertEquals(View.VISIBLE, flow.topBar.getVisibility());
        assertEquals(View.VISIBLE, flow.bottomBar.getVisibility());
        assertEquals(View.VISIBLE, flow.controlsLayout.getVisibility());
        assertEquals(View.VISIBLE, flow.lockView.getVisibility());

        send(1003);
        assertEquals(View.GONE, flow.controlsLayout.getVisibility());
        assertEquals(View.GONE, flow.lockView.getVisibility());
        // Message 1003 hides the controls and the lock at once, but the bars only after 300 ms, so
        // only the bars wait for the clock to move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, flow.topBar.getVisibility());
        assertEquals(View.GONE, flow.bottomBar.getVisibility());
    }

    @Test
    public void showingFocusesTheSeekBarOnceThenPlayPause() {
        play();
        flow.skipFocusChange = true;
        flow.focusSeekBarNext = true;
        // The first 1002 only clears skipFocusChange, so focusSeekBarNext survives it. The second
        // 1002 uses up focusSeekBarNext and focuses the seek bar. The third, with both flags off,
        // focuses play/pause.
        send(1002);
        assertFalse(flow.skipFocusChange);
        assertTrue(flow.focusSeekBarNext);
        send(1002);
        assertFalse(flow.focusSeekBarNext);
        assertTrue(flow.seekBar.isFocused());
        send(1002);
        assertTrue(flow.playPauseButton.isFocused());
    }

    @Test
    public void speedIsSetOnceThePlayerCanTakeIt() throws Exception {
        // Message 1004 applies playerConfig's "sp" value as the engine's speed: here 2.0, read
        // back as 2.0f.
        flow.playerConfig.put("sp", 2.0);
        flow.handler.sendEmptyMessage(1004);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Not playing yet: the message comes back 100 ms later.
        assertTrue(flow.handler.hasMessages(1004));
        play();
        // 200 ms after the start is enough for the re-posted 1004 to run. This time it finds the
        // player playing, so it is not posted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(flow.handler.hasMessages(1004));
        IjkMediaPlayer engine = ((AbstractIjkVideoPlayer) activity.videoView.getMediaPlayer()).mediaPlayer;
        assertEquals(2.0f, engine.getSpeed(), 0f);
    }

    @Test
    public void buttonsTogglePlayAndLock() {
        play();
        send(1002);
        flow.playPauseButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(activity.videoView.isPlaying());
        // Pausing also closes the panel once 300 ms have passed.
        assertEquals(View.GONE, flow.controlsLayout.getVisibility());

        send(1002);
        flow.lockView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Locked: the panel stays open.
        assertTrue(flow.controlWrapper.isLocked());
        assertEquals(View.VISIBLE, flow.controlsLayout.getVisibility());
        // Here it is flow_unlock, not lockView, that unlocks, and unlocking also closes the panel.
        flow.findViewById(com.github.tvbox.osc.R.id.flow_unlock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(flow.controlWrapper.isLocked());
        assertEquals(View.GONE, flow.controlsLayout.getVisibility());
    }
}
