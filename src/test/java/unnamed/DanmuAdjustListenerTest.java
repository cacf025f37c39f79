/*
 * Checks the step buttons for transparency and line count in the danmaku settings dialog. Each
 * click that changes the value updates the label and the Cache entry and posts an OptionCode on
 * EventBus. A click at a bound changes nothing and posts nothing. The test registers itself as a
 * subscriber before each test and unregisters after, so the collected event counts are per test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The danmaku settings dialog, opened by the controller's long-press action.
 */
@RunWith(RobolectricTestRunner.class)
public class DanmuAdjustListenerTest {

    private final List<OptionCode> events = new ArrayList<>();
    private ChooserAdapter dialog;

    @Subscribe
    public void onEvent(OptionCode event) {
        events.add(event);
    }

    @Before
    public void openSettings() {
        // Registering before the dialog opens means no event posted while it is set up is missed.
        EventBus.getDefault().register(this);
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        activity.controller.findViewById(R.id.play_action).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (ChooserAdapter) ShadowDialog.getLatestDialog();
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
    }

    private void click(int id, int times) {
        View view = dialog.findViewById(id);
        for (int i = 0; i < times; i++) view.performClick();
    }

    @Test
    public void alphaMovesWithinItsBoundsAndIsStoredAsAFraction() {
        DanmuBinding binding = (DanmuBinding) dialog.binding;
        assertEquals("80%", binding.alphaText.getText().toString());
        // Starting from 80% in steps of 10, two clicks reach 100% and the third is already at the
        // bound.
        click(R.id.alphaAdd, 3);
        assertEquals("100%", binding.alphaText.getText().toString());
        assertEquals(1.0f, Cache.get("danmu_alpha", 0f), 0f);
        // Two steps changed the value; the click at the bound posts nothing.
        assertEquals(2, events.size());
        // Each event carries code 43 and payload false.
        assertEquals(43, events.get(0).code);
        assertEquals(Boolean.FALSE, events.get(0).payload);

        // Twelve clicks down from 100%: nine reach 10%, and the last three are refused at the
        // lower bound, so 2 + 9 = 11 events.
        click(R.id.alphaSub, 12);
        assertEquals("10%", binding.alphaText.getText().toString());
        // Stored as the fraction 0.1, with a small tolerance for float error.
        assertEquals(0.1f, Cache.get("danmu_alpha", 0f), 0.0001f);
        assertEquals(11, events.size());
    }

    @Test
    public void maxLinesStaysBetween1And15() {
        DanmuBinding binding = (DanmuBinding) dialog.binding;
        // Fourteen clicks that end at 15 with 12 events mean the count started at 3; the last two
        // clicks are refused.
        click(R.id.lineAdd, 14);
        assertEquals("15\u884c", binding.lineText.getText().toString());
        assertEquals(15, (int) Cache.get("danmu_maxline", 0));
        assertEquals(12, events.size());
        // Twenty clicks down: 14 of them reach 1 line and the rest do nothing, so 12 + 14 = 26
        // events.
        click(R.id.lineSub, 20);
        assertEquals("1\u884c", binding.lineText.getText().toString());
        assertEquals(1, (int) Cache.get("danmu_maxline", 0));
        assertEquals(26, events.size());
    }
}
