/*
 * Drives long presses on the play controller's buttons through a real PlayActivity. Each test
 * checks the effect in the player engine, the views, the stored cache entries, toasts and EventBus
 * events. openPlayScreen starts the activity with a local movie address before each test.
 * longPress clicks a button and then runs pending main-thread work, so posted effects are in place
 * before the asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Long presses on the play controller's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class VodControllerLongClickListenerTest {

    private PlayActivity activity;
    private VodController controller;

    @Before
    public void openPlayScreen() {
        // The movie address points at the local host, so opening the screen contacts no outside
        // server.
        activity = Robolectric.buildActivity(PlayActivity.class,
                new Intent(App.instance, PlayActivity.class).putExtra("url", "http://127.0.0.1:9/movie.mp4")).setup().get();
        // Runs the work the activity posted during setup before the tests take its controller.
        shadowOf(Looper.getMainLooper()).idle();
        controller = activity.controller;
    }

    private void longPress(int id) {
        controller.findViewById(id).performLongClick();
        // Toasts, dialogs and view changes from the long press may be posted, so the main looper
        // is drained before any check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void speedTogglesBetweenNormalAnd5x() {
        // Reads the speed from the underlying IjkMediaPlayer, so the test checks the speed the
        // engine really plays at and not just a value the view stored.
        IjkMediaPlayer engine = ((AbstractIjkVideoPlayer) activity.videoView.getMediaPlayer()).mediaPlayer;
        longPress(R.id.play_speed);
        assertEquals(5.0f, engine.getSpeed(), 0f);
        // The 5x speed is also written to the player config under "sp".
        assertEquals(5.0, activity.playerConfig.optDouble("sp"), 0);
        longPress(R.id.play_speed);
        assertEquals(1.0f, engine.getSpeed(), 0f);
        // From any other speed a long press goes back to normal, not to 5x.
        activity.videoView.setSpeed(1.5f);
        longPress(R.id.play_speed);
        assertEquals(1.0f, engine.getSpeed(), 0f);
    }

    @Test
    public void urlTextAndMiniProgressFlagsToggleAndAreStored() {
        longPress(R.id.play_url_text);
        assertEquals(1, (int) Cache.get("playe_url_text", -1));
        assertEquals(View.VISIBLE, controller.urlText.getVisibility());
        assertEquals("暂停播放时显示播放地址功能已开启", ShadowToast.getTextOfLatestToast());
        longPress(R.id.play_url_text);
        assertEquals(0, (int) Cache.get("playe_url_text", -1));
        assertEquals(View.GONE, controller.urlText.getVisibility());
        assertEquals("播放地址显示功能已关闭", ShadowToast.getTextOfLatestToast());

        // The mini progress view starts hidden, so the first long press shows it.
        assertEquals(View.GONE, controller.miniProgressView.getVisibility());
        longPress(R.id.play_mini_progress);
        assertEquals(1, (int) Cache.get("player_mini_progress_text", -1));
        assertEquals(View.VISIBLE, controller.miniProgressView.getVisibility());
        longPress(R.id.play_mini_progress);
        assertEquals(0, (int) Cache.get("player_mini_progress_text", -1));
        assertEquals(View.GONE, controller.miniProgressView.getVisibility());
    }

    @Test
    public void orientationFlipsOnlyFromKnownRequests() {
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED. A long press leaves that request unchanged.
        activity.setRequestedOrientation(-1);
        longPress(R.id.play_orientation);
        assertEquals(-1, activity.getRequestedOrientation());

        // 6 and 7 are sensor landscape and sensor portrait. Each press flips between them;
        // portrait moves the info container to top start, and landscape centres it.
        activity.setRequestedOrientation(6);
        longPress(R.id.play_orientation);
        assertEquals(7, activity.getRequestedOrientation());
        assertEquals(Gravity.TOP | Gravity.START, ((FrameLayout.LayoutParams) controller.infoContainer.getLayoutParams()).gravity);
        longPress(R.id.play_orientation);
        assertEquals(6, activity.getRequestedOrientation());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) controller.infoContainer.getLayoutParams()).gravity);
    }

    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus delivers each OptionCode posted while this test object is registered, and the
     * handler records only its code.
     */
    @Subscribe
    public void onEvent(OptionCode event) {
        events.add(event.code);
    }

    @Test
    public void confirmDialogOpensInLongPressModeAndTellsTheBus() {
        // The test is registered only around the long press, so events holds just the events that
        // press posts: exactly one, with code 28.
        EventBus.getDefault().register(this);
        longPress(R.id.play_confirm);
        EventBus.getDefault().unregister(this);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.longPressMode);
        assertEquals(Arrays.asList(28), events);
        assertEquals(View.GONE, controller.bottomContainer.getVisibility());
    }

    @Test
    public void subtitlesShowOrHide() {
        // The first long press hides the subtitle view, shows a toast and also hides the bottom
        // controls.
        longPress(R.id.play_subtitle);
        assertEquals(View.GONE, controller.subtitleView.getVisibility());
        assertEquals("关闭字幕", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, controller.bottomContainer.getVisibility());
        longPress(R.id.play_subtitle);
        assertEquals(View.VISIBLE, controller.subtitleView.getVisibility());
        assertEquals("开启字幕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timeStepAndSkipTimesReset() throws Exception {
        Cache.put("play_time_step", 30);
        // Makes the step view show the stored 30 first, so the reset below is visible in both the
        // cache and the label.
        controller.refreshConfigViews();
        longPress(R.id.play_time_step);
        assertEquals(PlayTimeHolder.defaultStep, (int) Cache.get("play_time_step", -1));
        assertEquals(PlayTimeHolder.defaultStep + "s", controller.timeStepView.getText().toString());

        // A nonzero skip start of 90 lets the reset to 0 show up in the config and in the label.
        activity.playerConfig.put("st", 90);
        longPress(R.id.play_skip_start);
        assertEquals(0, activity.playerConfig.getInt("st"));
        assertEquals("片头 0", controller.skipStartView.getText().toString());
        // The play screen stores the changed config.
        assertEquals(activity.playerConfig.toString(), Cache.get("player_config", ""));
    }
}
