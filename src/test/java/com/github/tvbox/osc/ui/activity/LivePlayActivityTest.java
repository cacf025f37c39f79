package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Epginfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.locks.LockSupport;

import unnamed.InputDialog;
import unnamed.Sites;
import unnamed.LivePlayListener;

/**
 * Live TV from the home screen's live button by the remote's keys, on a live list and its EPG
 * served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayActivityTest {

    @Rule
    public final Sites sites = new Sites();
    /**
     * The player adds to this list while the await loops read it. The synchronized wrapper keeps
     * each call atomic.
     */
    private final List<String> played = Collections.synchronizedList(new ArrayList<>());
    private LivePlayActivity activity;

    /**
     * Serves a live list of three groups and an EPG whose programme is titled with the date asked
     * for (CCTV13's comes slowly), opens the home on a config naming both, presses live and returns
     * the live screen once it shows the groups.
     */
    static LivePlayActivity openLive(Sites sites, List<String> played) throws Exception {
        // Each "name,#genre#" line starts a group and the "name,url" lines after it are its
        // channels. That gives 新闻 (CCTV13), 体育 (CCTV5, CCTV5+) and 私密 (X).
        sites.routes.put("/live.txt", q -> "新闻,#genre#\nCCTV13,http://127.0.0.1/news.m3u8\n体育,#genre#\nCCTV5,http://127.0.0.1/cctv5.m3u8\n"
                + "CCTV5+,http://127.0.0.1/cctv5plus.m3u8\n私密,#genre#\nX,http://127.0.0.1/x.m3u8\n");
        sites.routes.put("/epg", q -> {
            // CCTV13's EPG answers after 500 ms, which keeps the loader busy in playbackAddresses.
            if ("CCTV13".equals(q.get("ch"))) LockSupport.parkNanos(500_000_000L);
            // One programme spans the whole day and is titled with the requested date, so a test
            // can tell which day was loaded.
            return "{\"epg_data\":[{\"start\":\"00:00\",\"end\":\"23:59\",\"title\":\"" + q.get("date") + "\"}]}";
        });
        sites.routes.put("/a", q -> Sites.list());
        // Appended to the config JSON, hence the leading comma. The EPG template's {name} and
        // {date} become the ch and date query values.
        sites.configFields = ",\"lives\":[{\"name\":\"直播\",\"url\":\"" + sites.base + "/live.txt\"}],\"epg\":\"" + sites.base + "/epg?ch={name}&date={date}\"";
        HomeActivity home = sites.startHome(sites.site("a", 1, sites.base + "/a", null));
        home.findViewById(R.id.liveButton).performClick();
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        // Replaces the player so that every address handed to it is recorded in played.
        activity.videoView.setPlayerFactory(RecordingPlayer.factory(played));
        // The live list loads asynchronously; wait for all three groups.
        Sites.await(() -> activity.channelGroupAdapter.getItemCount() == 3);
        return activity;
    }

    /** Presses a key of the remote, held for holdMillis, as the window receives it. */
    static void press(LivePlayActivity activity, int keyCode, long holdMillis) {
        // Dispatched through the view root, so the window's own key handling sees the event and
        // not just one view.
        ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // The main looper clock advances by holdMillis between down and up. 1000 ms makes a long
        // press.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        ShadowLooper.idleMainLooper();
    }

    static View row(LivePlayActivity activity, int listId, int position) {
        // Throws NullPointerException if the row at that position is not laid out.
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void setUp() throws Exception {
        activity = openLive(sites, played);
    }

    private void press(int keyCode) {
        press(activity, keyCode, 0);
    }

    private String focused() {
        // Throws if nothing is focused or the focused view is not a TextView.
        return ((TextView) activity.getWindow().getDecorView().findFocus()).getText().toString();
    }

    private static String date(String pattern, LivePlayActivity activity, int index) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Formatted in GMT+8 so the string matches the date echoed as the EPG title.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return format.format(activity.epgDateAdapter.getData().get(index).getDateParamVal());
    }

    @Test
    public void liveScreen() throws Exception {
        // It opens on the first group, showing its channels.
        assertEquals(View.VISIBLE, activity.channelPanel.getVisibility());
        assertEquals("新闻", focused());
        assertEquals("CCTV13", activity.channelItemAdapter.getItem(0).channelName);
        // Down to the second group shows its channels; right moves to them and OK plays one.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("体育", focused());
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // The focus mark leaves the group list and the channel list marks index 1, CCTV5+.
        assertEquals("CCTV5+", focused());
        assertEquals(-1, activity.channelGroupAdapter.focusedIndex);
        assertEquals(1, activity.channelItemAdapter.focusedIndex);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Sites.await(() -> played.contains("http://127.0.0.1/cctv5plus.m3u8"));
        // Today's programmes come from the config's EPG address, the one airing now marked.
        String today = date("yyyy-MM-dd", activity, 6);
        Sites.await(() -> activity.epgAdapter.getItemCount() == 1 && today.equals(((Epginfo) activity.epgAdapter.getItem(0)).title));
        // The only programme covers 00:00 to 23:59, so it is the one airing now.
        assertEquals(0, activity.epgAdapter.selectedIndex);
        // Another date shows its programmes, none marked.
        row(activity, R.id.epgDateList, 2).performClick();
        String day = date("yyyy-MM-dd", activity, 2);
        Sites.await(() -> activity.epgAdapter.getItemCount() == 1 && day.equals(((Epginfo) activity.epgAdapter.getItem(0)).title));
        assertEquals(2, activity.epgDateAdapter.selectedIndex);
        // -1 means no programme is marked on a day other than today.
        assertEquals(-1, activity.epgAdapter.selectedIndex);
        // A focused date is marked until the focus leaves the list; the selected date stays.
        row(activity, R.id.epgDateList, 3).requestFocus();
        assertEquals(3, activity.epgDateAdapter.focusedIndex);
        row(activity, R.id.channelList, 1).requestFocus();
        assertEquals(-1, activity.epgDateAdapter.focusedIndex);
        assertEquals(2, activity.epgDateAdapter.selectedIndex);
        // The panels hide after a while; OK brings the channels back, the playing one focused.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.GONE, activity.channelPanel.getVisibility());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, activity.channelPanel.getVisibility());
        assertEquals("CCTV5+", focused());
        // A long press opens the settings; a picture scale is chosen by keys.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // Held for 1000 ms with the panels hidden, so it counts as a long press.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER, 1000);
        assertEquals(View.VISIBLE, activity.settingPanel.getVisibility());
        assertEquals("画面比例", focused());
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        // Two steps down from the first scale reach index 2, "4:3".
        assertEquals("4:3", focused());
        assertEquals(2, activity.settingItemAdapter.focusIndex);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The scale is stored by index under live_scale, with 0 as the default.
        assertEquals(2, (int) Cache.get("live_scale", 0));
        assertEquals(2, activity.settingItemAdapter.selectedIndex);
    }

    @Test
    public void aSourceAddedInTheSettingsIsTheListOfTheNextOpening() throws Exception {
        sites.routes.put("/b.txt", q -> "电影,#genre#\nM1,http://127.0.0.1/m1.m3u8\n");
        // a long press opens the settings; the live sources' item opens the dialog
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER, 1000);
        // The second settings entry is the live sources; right enters its options.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("添加直播源", focused());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        // This source has a single group, 电影 with M1.
        dialog.urlText.setText(sites.base + "/b.txt");
        dialog.titleText.setText("B");
        dialog.findViewById(R.id.inputSubmit).performClick();
        ShadowLooper.idleMainLooper();
        // this screen keeps its groups; the live button opens the new source's
        assertEquals("新闻", activity.channelGroupAdapter.getItem(0).groupName);
        HomeActivity home = sites.homeController.get();
        home.findViewById(R.id.liveButton).performClick();
        LivePlayActivity next = Robolectric.buildActivity(LivePlayActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        Sites.await(() -> next.channelGroupAdapter.getItemCount() == 1);
        assertEquals("电影", next.channelGroupAdapter.getItem(0).groupName);
        assertEquals("M1", next.channelItemAdapter.getItem(0).channelName);
    }

    @Test
    public void lockedGroupShowsChannelsOnlyWithItsPassword() throws Exception {
        // No line of a live list sets a password: the third group is locked here.
        activity.channelGroupAdapter.getItem(2).groupPassword = "1234";
        // Two steps down reach the third group, index 2, the locked one.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        // The locked group takes the focus mark but its channels are not shown.
        assertEquals(2, activity.channelGroupAdapter.focusedIndex);
        // The selection stays on 体育 and its channels stay shown.
        assertEquals(1, activity.channelGroupAdapter.selectedIndex);
        assertEquals("CCTV5", activity.channelItemAdapter.getItem(0).channelName);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        AlertDialog wrong = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(wrong).setText("0000");
        wrong.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A wrong password leaves the group locked and the channels unchanged.
        assertTrue(activity.isGroupLocked(2));
        assertEquals("CCTV5", activity.channelItemAdapter.getItem(0).channelName);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        AlertDialog right = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(right).setText("1234");
        right.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // With the right password the group is selected and its channel X is shown.
        assertEquals("X", activity.channelItemAdapter.getItem(0).channelName);
        assertEquals(2, activity.channelGroupAdapter.selectedIndex);
    }

    @Test
    public void playbackAddresses() throws Exception {
        // playseek is joined with "?" when the address has no query, and with "&" after an
        // existing one.
        assertEquals("http://h/live.m3u8?playseek=20261212201530-20261212211530", LivePlayActivity.buildPlaybackUrl(activity, "http://h/live.m3u8", "20261212201530-20261212211530"));
        assertEquals("http://h/live?id=5&playseek=1-2", LivePlayActivity.buildPlaybackUrl(activity, "http://h/live?id=5", "1-2"));
        // An address cancelled before it reaches the player is not played; the next one is. The
        // slow EPG of CCTV13 keeps the loader busy meanwhile.
        row(activity, R.id.channelList, 0).performClick();
        activity.playWithCallback("http://127.0.0.1/cancelled.m3u8", new LivePlayListener(activity, 0));
        // Cancelled before the first address reaches the player; only the second may play.
        activity.loader.cancel();
        activity.playWithCallback("http://127.0.0.1/next.m3u8", new LivePlayListener(activity, 0));
        Sites.await(() -> played.contains("http://127.0.0.1/next.m3u8"));
        assertTrue(!played.contains("http://127.0.0.1/cancelled.m3u8"));
    }

    /**
     * Looks for the text field in the dialog's whole window, not only in its content view.
     */
    private static EditText findEdit(Dialog dialog) {
        return findEdit(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first EditText found, or null if there is none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
                if (edit != null) return edit;
            }
        }
        return null;
    }
}
