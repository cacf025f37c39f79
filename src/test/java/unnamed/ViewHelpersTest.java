/*
 * Exercises window and view helpers against real Robolectric activities and views. The helpers
 * cover building and applying system insets, fullscreen window flags, light bar appearance, a list
 * preference summary, themed drawable loading, and a transition listener that suppresses a group's
 * layout. Each test creates its own activity, so no state carries between them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.ListPreference;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;

import com.github.tvbox.osc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The view helpers act on real views.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {

    @Test
    public void insetsCompatWrapperBuildsInsetsThatPadAView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InsetsCompatWrapper wrapper = new InsetsCompatWrapper();
        // Insets.of takes left, top, right and bottom, so the built insets carry 1, 2, 3 and 4 as
        // system window insets.
        wrapper.onSourceAdded(Insets.of(1, 2, 3, 4));
        WindowInsetsCompat insets = wrapper.build();
        assertEquals(Insets.of(1, 2, 3, 4), insets.getSystemWindowInsets());

        FrameLayout view = new FrameLayout(activity);
        // A view that fits system windows turns the insets it receives into padding. That gives
        // left padding 1 and bottom padding 4.
        view.setFitsSystemWindows(true);
        view.dispatchApplyWindowInsets(insets.toWindowInsets());
        assertEquals(1, view.getPaddingLeft());
        assertEquals(4, view.getPaddingBottom());

        // A wrapper seeded from built insets starts from them.
        assertEquals(Insets.of(1, 2, 3, 4), new InsetsCompatWrapper(insets).build().getSystemWindowInsets());
    }

    @Test
    public void windowFullscreenControllerSetsAndClearsTheLightNavigationFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decorView = activity.getWindow().getDecorView();
        // The translucent navigation flag is set first so the test can see setFullscreen(true)
        // clear it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        WindowFullscreenController controller = new WindowFullscreenController(activity.getWindow(), null);

        controller.setFullscreen(true);
        int flags = activity.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        // 16 is the value of View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR. Fullscreen sets it, and
        // leaving fullscreen clears it again.
        assertEquals(16, decorView.getSystemUiVisibility() & 16);

        controller.setFullscreen(false);
        assertEquals(0, decorView.getSystemUiVisibility() & 16);
    }

    @Test
    public void clearAppearanceTurnsOffBothLightBars() {
        WindowInsetsController controller = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getInsetsController();
        // Both light bars are turned on first, so a result of 0 shows that clearAppearance removes
        // both, not just one.
        WindowInsetsHelper.setLightStatusBars(controller);
        WindowInsetsHelper.setLightNavigationBars(controller);
        WindowInsetsHelper.clearAppearance(controller);
        assertEquals(0, controller.getSystemBarsAppearance());
    }

    @Test
    public void listSummaryIsTheChosenEntry() {
        // The activity is only created, not set up, which is enough context for a preference.
        ListPreference list = new ListPreference(Robolectric.buildActivity(Activity.class).get());
        list.setEntries(new CharSequence[] {"IJK"});
        list.setEntryValues(new CharSequence[] {"1"});
        list.setValue("1");
        // The summary is the entry text "IJK" that matches the chosen value "1", not the value
        // itself.
        assertEquals("IJK", new CodecHelper(0).provideSummary(list));
    }

    @Test
    public void resourcesHelperLoadsThemedDrawables() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull(ResourcesHelper.getDrawable(activity.getResources(), R.drawable.app_icon, activity.getTheme()));
        // 320 is the standard xhigh screen density.
        assertNotNull(ResourcesHelper.getDrawableForDensity(activity.getResources(), R.drawable.app_icon, 320, activity.getTheme()));
    }

    @Test
    public void groupTransitionListenerSuppressesLayoutOnlyWhileResumed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        Transition transition = new ChangeBounds();
        GroupTransitionListener listener = new GroupTransitionListener(group);
        transition.addListener(listener);

        // Resume suppresses the group's layout, and pause lifts the suppression.
        listener.onTransitionResume(transition);
        assertTrue(group.isLayoutSuppressed());
        listener.onTransitionPause(transition);
        assertFalse(group.isLayoutSuppressed());

        listener.onTransitionResume(transition);
        // A cancel lifts the suppression and records the cancel in the listener.
        listener.onTransitionCancel(transition);
        assertFalse(group.isLayoutSuppressed());
        assertTrue(listener.canceled);

        // After a cancel the end, here through its flagged form, leaves the group as it is.
        listener.onTransitionResume(transition);
        // The two-argument onTransitionEnd, here with isReverse false, must not lift the
        // suppression once canceled is set, so the group stays suppressed.
        listener.onTransitionEnd(transition, false);
        assertTrue(group.isLayoutSuppressed());
    }
}
