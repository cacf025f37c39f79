package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import unnamed.Sites;
import unnamed.ApiConfig;
import unnamed.LivePlayClickListener;

/**
 * The live screen's group, EPG and settings lists through LivePlayClickListener (needs
 * MultiTypeHolder in the build), on a live list made here with its EPG served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayClickListenerTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> played = Collections.synchronizedList(new ArrayList<>());
    private LivePlayActivity activity;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < 10; i++) server.enqueue(new MockResponse().setBody("{\"epg_data\":[{\"start\":\"00:00\",\"end\":\"23:59\",\"title\":\"全天\"}]}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        List<LiveChannelGroup> groups = ApiConfig.get().getChannelGroupList();
        groups.clear();
        LiveChannelGroup news = new LiveChannelGroup("新闻");
        news.liveChannels.add(new LiveChannelItem("CCTV13", "http://127.0.0.1/news.m3u8"));
        LiveChannelGroup locked = new LiveChannelGroup("私密");
        locked.groupPassword = "1234";
        groups.add(news);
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
    public void groupsAndSettings() {
        // Focus on a group shows its channels; only a click on a locked group asks for a password.
        new LivePlayClickListener(activity, 1).onItemFocused(0, null);
        assertEquals("CCTV13", activity.channelItemAdapter.getItem(0).channelName);
        new LivePlayClickListener(activity, 1).onItemClick(0, null);
        assertNull(ShadowDialog.getLatestDialog());
        new LivePlayClickListener(activity, 1).onItemClick(1, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A settings row (long press opens the panel) takes the focus from its group and applies
        // its setting when clicked.
        activity.videoView.performLongClick();
        activity.selectSettingGroup(0);
        ShadowLooper.idleMainLooper();
        View row = ((RecyclerView) activity.findViewById(R.id.settingItemList)).findViewHolderForAdapterPosition(4).itemView;
        row.getOnFocusChangeListener().onFocusChange(row, true);
        assertEquals(-1, activity.settingGroupAdapter.focusIndex);
        assertEquals(4, activity.settingItemAdapter.focusIndex);
        row.performClick();
        assertEquals(4, (int) Cache.get("live_scale", 0));
    }

    @Test
    public void programmeClicksPlayLiveOrPlaybackOrNothing() throws Exception {
        activity.selectChannelGroup(0, -1, false);
        activity.playChannel(0);
        Sites.await(() -> played.size() == 1 && activity.epgAdapter.getItemCount() == 1);
        LivePlayClickListener epg = new LivePlayClickListener(activity, 0);
        // A programme airing now plays the channel itself.
        activity.timeShift = true;
        epg.onItemClick(0, null);
        Sites.await(() -> played.size() == 2);
        assertEquals("http://127.0.0.1/news.m3u8", played.get(1));
        assertFalse(activity.timeShift);
        // A past programme plays its range, each bound the date, HHmm and "30".
        new unnamed.LivePlayListener(activity, 1).onItemPlay(4, null);
        Sites.await(() -> activity.epgAdapter.getItemCount() == 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String day = format.format(activity.epgDateAdapter.getData().get(4).getDateParamVal());
        epg.onItemClick(0, null);
        Sites.await(() -> played.size() == 3);
        assertEquals("http://127.0.0.1/news.m3u8?playseek=" + day + "000030-" + day + "235930", played.get(2));
        assertTrue(activity.timeShift);
        assertEquals(0, activity.epgAdapter.selectedIndex);
        // A programme not yet started does nothing.
        List<Epginfo> later = new ArrayList<>();
        later.add(new Epginfo(new Date(System.currentTimeMillis() + 2 * 86400000L), "明天", "00:00", "01:00"));
        activity.epgAdapter.setNewData(later);
        activity.epgAdapter.selectedIndex = -1;
        epg.onItemClick(0, null);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(3, played.size());
        assertEquals(-1, activity.epgAdapter.selectedIndex);
    }
}
