package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.ApiConfig;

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
        // Each programme's title is the date asked for; "bad" gets a page that is no EPG.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String date = request.getRequestUrl().queryParameter("date");
                if ("bad".equals(request.getRequestUrl().queryParameter("ch"))) return new MockResponse().setBody("<html>");
                return new MockResponse().setBody("{\"epg_data\":[{\"start\":\"00:00\",\"end\":\"23:59\",\"title\":\"" + date + "\"}]}");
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
        sports.liveChannels.add(new LiveChannelItem("bad", "http://127.0.0.1/bad.m3u8"));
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
        await(() -> played.contains("http://127.0.0.1/cctv5plus.m3u8"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String today = format.format(activity.epgDateAdapter.getData().get(6).getDateParamVal());
        await(() -> activity.epgAdapter.getItemCount() == 1 && today.equals(((Epginfo) activity.epgAdapter.getItem(0)).title));
        // Choosing an EPG date shows that date's programmes.
        list(R.id.epgDateList).getChildAt(2).performClick();
        String day = format.format(activity.epgDateAdapter.getData().get(2).getDateParamVal());
        await(() -> activity.epgAdapter.getItemCount() == 1 && day.equals(text(list(R.id.epgList), 0).substring(12)));
        assertEquals(2, activity.epgDateAdapter.selectedIndex);
        // A settings item applies its setting.
        activity.selectSettingGroup(0);
        LivePlayActivity.clickSettingItem(activity, 2);
        assertEquals(2, (int) Cache.get("live_scale", 0));
        assertEquals(2, activity.settingItemAdapter.selectedIndex);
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

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
