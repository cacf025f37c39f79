/*
 * Drives the settings activity under Robolectric to check the loading dialog and how each
 * storage-permission host answers a refusal, a permanent refusal and a grant. The answer helper
 * clicks a row, takes the permission request the click started and hands back a result for every
 * permission named. It then runs the main looper so the host's callback has run before the toast
 * and row are checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen's loading dialog and the storage-permission answers in their three hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsTest {

    private SettingActivity activity;
    private View root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The rows live in the fragment shown in the container, not in the activity's own layout.
        root = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    public void loadingDialogShowsItsMessageAndCloses() {
        LoadingHelper.loadingHolder.showLoadingDialog(activity, "正在加载", null);
        // The holder's target is the dialog it showed.
        Dialog dialog = (Dialog) LoadingHelper.loadingHolder.target;
        assertTrue(dialog.isShowing());
        assertEquals("正在加载", ((TextView) dialog.findViewById(R.id.loadingMsg)).getText().toString());
        TaggedHolder.dismissLoading();
        assertFalse(dialog.isShowing());
        // A second dismiss, with nothing showing, must pass without error.
        TaggedHolder.dismissLoading();
    }

    // Clicks the row and answers the system's permission screen with the given result.
    private void answer(View row, int result) {
        row.performClick();
        // The click starts the system's permission screen as an activity; the shadow returns that
        // intent.
        Intent request = shadowOf(activity).getNextStartedActivity();
        String[] permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[permissions.length];
        // The same result for every permission named.
        java.util.Arrays.fill(results, result);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, answer);
        // Runs what the host posted to the main looper, so the toast exists before the asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void storagePermissionAnswers() {
        View row = root.findViewById(R.id.storagePermission);
        // Refused (may ask again): says so, the row stays.
        for (String permission : BooleanUtils.STORAGE_PERMISSIONS) {
            // A rationale shown means the app may ask again, so only a toast follows.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        answer(row, PackageManager.PERMISSION_DENIED);
        assertEquals("获取存储权限失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row.getVisibility());
        // No settings screen was started for this refusal.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Refused for good: says so and opens the app's permission settings.
        for (String permission : BooleanUtils.STORAGE_PERMISSIONS) {
            // Without a rationale the refusal counts as final, so the app's settings are opened.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        }
        answer(row, PackageManager.PERMISSION_DENIED);
        assertEquals("获取存储权限失败,请在系统设置中开启", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app's own package.
        assertEquals("package:com.github.tvbox.osc", settings.getData().toString());
        // Granted: says so and hides the row.
        answer(row, PackageManager.PERMISSION_GRANTED);
        assertEquals("已获得存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void storagePermissionAnswersInTheOtherHosts() {
        // The live-source dialog's row.
        InputDialog input = new InputDialog(activity);
        input.show();
        answer(input.findViewById(R.id.storagePermission), PackageManager.PERMISSION_DENIED);
        assertEquals("获取存储权限失败,请在系统设置中开启", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        answer(input.findViewById(R.id.storagePermission), PackageManager.PERMISSION_GRANTED);
        assertEquals("已获得存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, input.findViewById(R.id.storagePermission).getVisibility());
        // The source dialog's row (VodPlaybackCallbacks).
        FrameLayout container = new FrameLayout(activity);
        View sourceRow = new View(activity);
        sourceRow.setId(R.id.sourceStoragePermission);
        container.addView(sourceRow);
        activity.setContentView(container);
        VodPlaybackCallbacks callbacks = new VodPlaybackCallbacks();
        callbacks.target = new StorageDialogHolder(container);
        // The boolean picks the answer: false toasts a plain failure, true also opens the app's
        // settings.
        callbacks.onPermissionResult(new java.util.ArrayList<>(), false);
        ShadowLooper.idleMainLooper();
        assertEquals("获取存储权限失败", ShadowToast.getTextOfLatestToast());
        callbacks.onPermissionResult(new java.util.ArrayList<>(), true);
        ShadowLooper.idleMainLooper();
        assertEquals("获取存储权限失败,请在系统设置中开启", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // A grant toasts success and hides the row found in the container.
        callbacks.onStoragePermission(true);
        ShadowLooper.idleMainLooper();
        assertEquals("已获得存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, sourceRow.getVisibility());
    }
}
