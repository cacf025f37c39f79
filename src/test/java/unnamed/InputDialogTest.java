/*
 * Tests the live-source input dialog. setUp walks from the home's live button to the live screen,
 * selects settings group 1, clicks item 0 through a LivePlayClickListener built with 3, and
 * captures the dialog that opens. The tests then check clearing, saving an address with or without
 * a name into the live_url and live_api_list cache keys, and the empty-address case. They also
 * follow the storage-permission button through its request, refusal and already-granted paths.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The live-source dialog, opened from the live screen's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {

    private LivePlayActivity activity;
    private InputDialog dialog;

    @Before
    public void setUp() {
        // Home's live button opens the live screen; its live-source settings item opens the dialog.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.liveButton).performClick();
        Intent live = shadowOf(home.get()).getNextStartedActivity();
        // a home left open would still hear later tests' events
        home.pause().stop().destroy();
        // The live screen is built from the intent the home started, so it gets the same extras.
        activity = Robolectric.buildActivity(LivePlayActivity.class, live).setup().get();
        activity.selectSettingGroup(1);
        new LivePlayClickListener(activity, 3).onItemClick(0, null);
        dialog = (InputDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void liveSourceDialog() {
        // Clear empties both fields.
        dialog.urlText.setText("http://127.0.0.1/a.m3u");
        dialog.titleText.setText("A");
        dialog.findViewById(R.id.inputClear).performClick();
        assertEquals("", dialog.urlText.getText().toString());
        assertEquals("", dialog.titleText.getText().toString());
        // Confirm with a blank name saves the address under itself, caches it and closes.
        dialog.urlText.setText(" http://127.0.0.1/b.m3u ");
        // The address is trimmed before saving, and the blank name falls back to the trimmed
        // address.
        dialog.findViewById(R.id.inputSubmit).performClick();
        assertEquals("http://127.0.0.1/b.m3u", Cache.get("live_url", ""));
        // The source list is stored as a JSON array of url and name objects.
        assertEquals("[{\"url\":\"http://127.0.0.1/b.m3u\",\"name\":\"http://127.0.0.1/b.m3u\"}]", Cache.get("live_api_list", ""));
        assertFalse(dialog.isShowing());
        // A named address is saved under its name and added to the sources.
        InputDialog named = new InputDialog(activity);
        named.show();
        named.urlText.setText("http://127.0.0.1/c.m3u");
        named.titleText.setText("C");
        named.findViewById(R.id.inputSubmit).performClick();
        assertEquals("http://127.0.0.1/c.m3u", Cache.get("live_url", ""));
        // The new source is appended after b, and live_url follows the latest confirm.
        assertEquals("[{\"url\":\"http://127.0.0.1/b.m3u\",\"name\":\"http://127.0.0.1/b.m3u\"},{\"url\":\"http://127.0.0.1/c.m3u\",\"name\":\"C\"}]", Cache.get("live_api_list", ""));
    }

    @Test
    public void emptyAddressSavesNothingAndCloses() {
        dialog.titleText.setText("N");
        // A name without an address still closes the dialog but writes neither cache key.
        dialog.findViewById(R.id.inputSubmit).performClick();
        assertNull(Cache.get("live_url", null));
        assertNull(Cache.get("live_api_list", null));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void storageButtonAsksForThePermissionOnlyWhenNotHeld() {
        dialog.findViewById(R.id.storagePermission).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The request names exactly BooleanUtils.STORAGE_PERMISSIONS, in that order.
        assertEquals(Arrays.asList(BooleanUtils.STORAGE_PERMISSIONS), Arrays.asList(asked.requestedPermissions));
        // Refused for good: the answer says so and opens the app's system settings.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Every permission is answered as denied and fed back to the activity, as the system would
        // after the prompt.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // Idling runs any posted reaction before the toast and the started activity are read.
        ShadowLooper.idleMainLooper();
        assertEquals("获取存储权限失败,请在系统设置中开启", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Once held, the button only says so.
        shadowOf(App.instance).grantPermissions(BooleanUtils.STORAGE_PERMISSIONS);
        dialog.findViewById(R.id.storagePermission).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已获得存储权限", ShadowToast.getTextOfLatestToast());
        // The same request object means the second click asked for nothing new.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }
}
