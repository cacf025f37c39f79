package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Epginfo;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.Sites;
import unnamed.ApiConfig;
import unnamed.LivePlayListener;

/**
 * Live TV on a live list made here, with its EPG served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayActivityTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> played = Collections.synchronizedList(new ArrayList<>());
    private LivePlayActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each programme's title is the date asked for; CCTV13's EPG comes slowly.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String date = request.getRequestUrl().queryParameter("date");
                MockResponse response = new MockResponse();
                if ("CCTV13".equals(request.getRequestUrl().queryParameter("ch"))) response.setBodyDelay(500, TimeUnit.MILLISECONDS);
                return response.setBody("{\"epg_data\":[{\"start\":\"00:00\",\"end\":\"23:59\",\"title\":\"" + date + "\"}]}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        List<LiveChannelGroup> groups = ApiConfig.get().getChannelGroupList();
        groups.clear();
        LiveChannelGroup news = new LiveChannelGroup("新闻");
        news.liveChannels.add(new LiveChannelItem("CCTV13", "http://127.0.0.1/news.m3u8"));
        LiveChannelGroup sports = new LiveChannelGroup("体育");
        sports.liveChannels.add(new LiveChannelItem("CCTV5", "http://127.0.0.1/cctv5.m3u8"));
        sports.liveChannels.add(new LiveChannelItem("CCTV5+", "http://127.0.0.1/cctv5plus.m3u8"));
        LiveChannelGroup locked = new LiveChannelGroup("私密");
        locked.groupPassword = "1234";
        locked.liveChannels.add(new LiveChannelItem("X", "http://127.0.0.1/x.m3u8"));
        groups.add(news);
        groups.add(sports);
        groups.add(locked);
        ApiConfig.get().setEpgUrl("http://127.0.0.1:" + server.getPort() + "/epg?ch={name}&date={date}");
        activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        activity.videoView.setPlayerFactory(RecordingPlayer.factory(played));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void liveScreen() throws Exception {
        // It opens showing the groups.
        assertEquals(View.VISIBLE, activity.channelPanel.getVisibility());
        assertEquals("体育", text(list(R.id.groupList), 1));
        // Choosing a group shows its channels (what the group list's listener calls).
        activity.selectChannelGroup(1, -1, true);
        assertEquals("CCTV5+", text(list(R.id.channelList), 1));
        // Choosing a channel plays its address and shows today's programmes.
        list(R.id.channelList).getChildAt(1).performClick();
        Sites.await(() -> played.contains("http://127.0.0.1/cctv5plus.m3u8"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String today = format.format(activity.epgDateAdapter.getData().get(6).getDateParamVal());
        Sites.await(() -> activity.epgAdapter.getItemCount() == 1 && today.equals(((Epginfo) activity.epgAdapter.getItem(0)).title));
        // Choosing an EPG date shows that date's programmes.
        list(R.id.epgDateList).getChildAt(2).performClick();
        String day = format.format(activity.epgDateAdapter.getData().get(2).getDateParamVal());
        Sites.await(() -> activity.epgAdapter.getItemCount() == 1 && day.equals(text(list(R.id.epgList), 0).substring(12)));
        assertEquals(2, activity.epgDateAdapter.selectedIndex);
        // A settings item applies its setting.
        activity.selectSettingGroup(0);
        LivePlayActivity.clickSettingItem(activity, 2);
        assertEquals(2, (int) Cache.get("live_scale", 0));
        assertEquals(2, activity.settingItemAdapter.selectedIndex);
    }

    @Test
    public void lockedGroupShowsChannelsOnlyWithItsPassword() throws Exception {
        activity.selectChannelGroup(0, -1, false);
        activity.selectChannelGroup(2, -1, true);
        // The locked group takes the focus mark but its channels are not shown.
        assertEquals(2, activity.channelGroupAdapter.focusedIndex);
        assertEquals(0, activity.channelGroupAdapter.selectedIndex);
        assertEquals("CCTV13", activity.channelItemAdapter.getItem(0).channelName);
        LivePlayActivity.unlockGroup(activity, 2, -1);
        AlertDialog wrong = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(wrong).setText("0000");
        wrong.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isGroupLocked(2));
        assertEquals("CCTV13", activity.channelItemAdapter.getItem(0).channelName);
        LivePlayActivity.unlockGroup(activity, 2, -1);
        AlertDialog right = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(right).setText("1234");
        right.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("X", activity.channelItemAdapter.getItem(0).channelName);
        assertEquals(2, activity.channelGroupAdapter.selectedIndex);
    }

    @Test
    public void focusMarksFollowTheListeners() {
        activity.selectChannelGroup(1, -1, true);
        LivePlayListener channels = new LivePlayListener(activity, 0);
        // Focus moving to a channel leaves the group list: its focus mark is cleared.
        channels.refreshList(1, null);
        assertEquals(-1, activity.channelGroupAdapter.focusedIndex);
        assertEquals(1, activity.channelItemAdapter.focusedIndex);
        channels.refreshList(0, null);
        assertEquals(0, activity.channelItemAdapter.focusedIndex);
        // A negative index changes nothing.
        channels.refreshList(-1, null);
        assertEquals(0, activity.channelItemAdapter.focusedIndex);
        activity.playChannel(0);
        LivePlayListener dates = new LivePlayListener(activity, 1);
        dates.refreshList(3, null);
        assertEquals(3, activity.epgDateAdapter.focusedIndex);
        // Focus leaving the date list clears its mark; the selected date stays.
        dates.onItemClick(3, null);
        assertEquals(-1, activity.epgDateAdapter.focusedIndex);
        assertEquals(6, activity.epgDateAdapter.selectedIndex);
    }

    @Test
    public void epgMarksOnlyTheProgrammeAiringNow() throws Exception {
        activity.selectChannelGroup(1, -1, false);
        activity.playChannel(0);
        Sites.await(() -> activity.epgAdapter.getItemCount() == 1);
        // Today's list marks the programme airing now; another date's marks none.
        assertEquals(0, activity.epgAdapter.selectedIndex);
        new LivePlayListener(activity, 1).onItemPlay(5, null);
        Sites.await(() -> activity.epgAdapter.getItemCount() == 1);
        assertEquals(-1, activity.epgAdapter.selectedIndex);
    }

    @Test
    public void playbackAddresses() throws Exception {
        assertEquals("http://h/live.m3u8?playseek=20261212201530-20261212211530", LivePlayActivity.buildPlaybackUrl(activity, "http://h/live.m3u8", "20261212201530-20261212211530"));
        assertEquals("http://h/live?id=5&playseek=1-2", LivePlayActivity.buildPlaybackUrl(activity, "http://h/live?id=5", "1-2"));
        // An address cancelled before it reaches the player is not played; the next one is. The
        // slow EPG of CCTV13 keeps the loader busy meanwhile.
        activity.selectChannelGroup(0, -1, false);
        activity.playChannel(0);
        activity.playWithCallback("http://127.0.0.1/cancelled.m3u8", new LivePlayListener(activity, 0));
        activity.loader.cancel();
        activity.playWithCallback("http://127.0.0.1/next.m3u8", new LivePlayListener(activity, 0));
        Sites.await(() -> played.contains("http://127.0.0.1/next.m3u8"));
        assertTrue(!played.contains("http://127.0.0.1/cancelled.m3u8"));
    }

    private static EditText findEdit(Dialog dialog) {
        return findEdit(dialog.getWindow().getDecorView());
    }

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

    private RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);
        return list;
    }

    private static String text(RecyclerView list, int position) {
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }
}
