/*
 * Opens the settings screen the way a user does, from a home loaded with one site, and drives each
 * picker dialog. The open helper lays out its list so rows exist, and pick checks the marked row's
 * yellow text and label before clicking a choice. Each test then reads the stored value from Cache
 * under the picker's key and the row's new text; the last test also chooses a download folder and
 * the drive screen's sort order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The settings screen's pickers: each shows its choices with the current one marked, stores the
 * choice under its key and updates its row.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPickersTest {

    @Rule
    public final Sites sites = new Sites();

    private HomeActivity home;
    private SettingActivity activity;
    private SettingsFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Loading a site first gives the home a config, so its settings button starts the settings
        // screen with an intent.
        home = sites.startHome(sites.site("a", 1, sites.base + "/a", null));
        home.findViewById(R.id.settingButton).performClick();
        // Built from the intent the home started, as the system would.
        activity = Robolectric.buildActivity(SettingActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    // Opens the row's picker and returns its list, laid out.
    private RecyclerView open(View row) {
        row.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.list);
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, 2000);
        return list;
    }

    private TextView item(RecyclerView list, int position) {
        // Each row of these pickers is a TextView.
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    // The marked choice and the labels, then a click on the given choice.
    private void pick(View row, int marked, String markedLabel, int chosen) {
        RecyclerView list = open(row);
        assertEquals(Color.YELLOW, item(list, marked).getCurrentTextColor());
        assertEquals(markedLabel, item(list, marked).getText().toString());
        item(list, chosen).performClick();
        // Runs the pick's posted work before the stored value is read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void playerPickers() {
        assertEquals("禁用", fragment.expiryText.getText().toString());
        // Position 2 of the scale list is 4:3, stored as its index.
        pick(fragment.scaleText, 0, "默认", 2);
        assertEquals(2, (int) Cache.get("play_scale", 0));
        assertEquals("4:3", fragment.scaleText.getText().toString());
        pick(fragment.adTypeText, 0, "关闭", 1);
        assertEquals(1, (int) Cache.get("play_ad_type", 0));
        assertEquals("订阅", fragment.adTypeText.getText().toString());
        pick(fragment.dohText, 0, "关闭", 1);
        assertEquals("Google", fragment.dohText.getText().toString());
        // The DNS-over-HTTPS choice is stored as the text of its entry, not its index.
        assertEquals(SettingsStore.getDohs().get(1).toString(), Cache.get("setting_doh", ""));
        pick(fragment.themeText, 0, "默认", 1);
        assertEquals(1, (int) Cache.get("theme_select", 0));
        assertEquals("深色", fragment.themeText.getText().toString());
        // The decoder list marks IJK at position 1; picking 0, the system player, stores 0.
        pick(fragment.decodeText, 1, "IJK", 0);
        assertEquals(0, (int) Cache.get("play_type", 1));
        assertEquals("系统", fragment.decodeText.getText().toString());
    }

    @Test
    public void pagePickers() {
        // History sizes store the value, not the position: position 2 stores 60.
        pick(fragment.historyText, 0, "20", 2);
        assertEquals(60, (int) Cache.get("history_size", 20));
        assertEquals("60", fragment.historyText.getText().toString());
        // Search threads: 16 is marked at position 2, and position 3 stores 32.
        pick(fragment.searchThreadsText, 2, "16", 3);
        assertEquals(32, (int) Cache.get("search_threads", 16));
        assertEquals("32", fragment.searchThreadsText.getText().toString());
        pick(fragment.languageText, 0, "中文", 1);
        assertEquals(1, (int) Cache.get("language", 0));
        assertEquals("英文", fragment.languageText.getText().toString());
    }

    @Test
    public void switchAndCachePickers() {
        View root = fragment.getView();
        // Auto preload: on shows its row.
        pick(fragment.preloadText, 1, "关闭", 0);
        assertTrue(Cache.get("auto_preload", false));
        assertEquals("开启", fragment.preloadText.getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.preloadRow).getVisibility());
        // Cache time: "never" stores -1, the custom choice stores one day and shows its row.
        pick(fragment.expiryText, 0, "禁用", 1);
        assertEquals(-1, (int) Cache.get("cache_time", 0));
        assertEquals("永不过期", fragment.expiryText.getText().toString());
        pick(fragment.expiryText, 1, "永不过期", 2);
        assertEquals(1, (int) Cache.get("cache_time", 0));
        assertEquals("1天", fragment.expiryText.getText().toString());
        // The cache time row repeats the chosen time.
        assertEquals("1天", ((TextView) root.findViewById(R.id.cacheTimeText)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.cacheTimeRow).getVisibility());
        // Auto-change-source tips and danmaku colour.
        pick(root.findViewById(R.id.autoChangeSourceText), 0, "开启", 1);
        assertFalse(Cache.get("auto_change_source_tips", true));
        // Picking position 0 of the colour list stores true.
        pick(root.findViewById(R.id.danmuColorText), 1, "默认", 0);
        assertTrue(Cache.get("danmu_color", false));
    }

    @Test
    public void folderChooserAndDriveSort() {
        File folder = new File(activity.getCacheDir(), "downloads");
        folder.mkdirs();
        fragment.pathText.performClick();
        FolderChooserDialog chooser = (FolderChooserDialog) ShadowDialog.getLatestDialog();
        // Shows the new folder in the chooser before its title is clicked.
        chooser.open(folder);
        // The title chooses the folder shown.
        android.view.ViewGroup content = chooser.findViewById(android.R.id.content);
        ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(folder.getAbsolutePath(), Cache.get("download_path", ""));
        assertEquals("downloads", fragment.pathText.getText().toString());
        assertFalse(chooser.isShowing());
        // Choosing a folder also finishes the settings activity.
        assertTrue(activity.isFinishing());

        home.findViewById(R.id.driveButton).performClick();
        DriveActivity drive = Robolectric.buildActivity(DriveActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        // The drive screen's sort row opens the same kind of picker, with position 0 marked.
        RecyclerView list = open(drive.findViewById(R.id.sortText));
        assertEquals(Color.YELLOW, item(list, 0).getCurrentTextColor());
        Dialog dialog = ShadowDialog.getLatestDialog();
        item(list, 3).performClick();
        assertEquals(3, (int) Cache.get("storage_drive_sort", 0));
        assertEquals(3, drive.sortOrder);
        // The pick stores 3, sets the screen's sort order and closes the picker.
        assertFalse(dialog.isShowing());
    }
}
