/*
 * Clicks rows of the live screen's programme list and checks which address each click asks the
 * player for, read from the played list handed to LivePlayActivityTest.openLive. The one test
 * walks three cases in a fixed order: a programme airing now, a past programme on an earlier date
 * row, and a programme not yet started. Each step relies on the adapter state the step before
 * left, so the order cannot be changed freely.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Epginfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import unnamed.Sites;

/**
 * The live screen's programme list through LivePlayClickListener (needs MultiTypeHolder in the
 * build), opened from the home screen on a live list and EPG served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayClickListenerTest {

    @Rule
    public final Sites sites = new Sites();
    /**
     * A synchronized list, so the writes and the size reads in the await conditions do not race if
     * they run on different threads.
     */
    private final List<String> played = Collections.synchronizedList(new ArrayList<>());
    private LivePlayActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = LivePlayActivityTest.openLive(sites, played);
    }

    @Test
    public void programmeClicksPlayLiveOrPlaybackOrNothing() throws Exception {
        LivePlayActivityTest.row(activity, R.id.channelList, 0).performClick();
        // The first channel click must both play once and load a one-programme EPG before any
        // programme row exists to click.
        Sites.await(() -> played.size() == 1 && activity.epgAdapter.getItemCount() == 1);
        // A programme airing now plays the channel itself.
        activity.timeShift = true;
        LivePlayActivityTest.row(activity, R.id.epgList, 0).performClick();
        Sites.await(() -> played.size() == 2);
        assertEquals("http://127.0.0.1/news.m3u8", played.get(1));
        assertFalse(activity.timeShift);
        // A past programme plays its range, each bound the date, HHmm and "30".
        LivePlayActivityTest.row(activity, R.id.epgDateList, 4).performClick();
        // The day is formatted in GMT+8 from the fifth date row's parameter, so it matches the
        // date the request carries.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String day = format.format(activity.epgDateAdapter.getData().get(4).getDateParamVal());
        // The loaded programme's title, with its dashes removed, equals that day, which is how the
        // wait tells the new EPG from the old one.
        Sites.await(() -> activity.epgAdapter.getItemCount() == 1 && ((Epginfo) activity.epgAdapter.getItem(0)).title.replace("-", "").equals(day));
        LivePlayActivityTest.row(activity, R.id.epgList, 0).performClick();
        Sites.await(() -> played.size() == 3);
        // Following the existing rule, a programme spanning 00:00 to 23:59 gives the bounds
        // day+000030 and day+235930, joined by a dash after playseek=.
        assertEquals("http://127.0.0.1/news.m3u8?playseek=" + day + "000030-" + day + "235930", played.get(2));
        assertTrue(activity.timeShift);
        assertEquals(0, activity.epgAdapter.selectedIndex);
        // A programme not yet started does nothing.
        List<Epginfo> later = new ArrayList<>();
        // Two days ahead, so this programme has not started whatever the clock reads when the test
        // runs.
        later.add(new Epginfo(new Date(System.currentTimeMillis() + 2 * 86400000L), "明天", "00:00", "01:00"));
        activity.epgAdapter.setNewData(later);
        // The selection is cleared so the final check can tell whether the click selected the row.
        activity.epgAdapter.selectedIndex = -1;
        // Idling lets the adapter bind the new row before it is clicked.
        ShadowLooper.idleMainLooper();
        LivePlayActivityTest.row(activity, R.id.epgList, 0).performClick();
        // A click that should do nothing leaves nothing to await, so the test sleeps briefly and
        // idles, giving any play it set off a chance to show up before the counts are checked.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(3, played.size());
        assertEquals(-1, activity.epgAdapter.selectedIndex);
    }
}
