/*
 * Checks the history screen built from real playback: a movie with two episodes is played up to
 * its second episode, and the history lists it and reopens it there. Focus and clearing are then
 * driven by key events and dialog clicks. Clearing is checked in the adapter, the recent-records
 * store and the cache entry for a chosen subtitle. A second test reuses the history adapter in the
 * favourites grid to check D-pad up between its rows.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BooleanUtils;
import unnamed.ClickFeedback;
import unnamed.PlayFragment;
import unnamed.Sites;

/**
 * The history screen lists the videos played, a row opens one; D-pad up at its top row goes to the
 * tab bar; its clear dialog empties the list and the store. The favourites grid keeps the focus.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Rule
    public final Sites sites = new Sites();

    @Test
    public void aPlayedVideoIsListedItsRowOpensItAtItsEpisodeAndTheListClears() throws Exception {
        // Episodes are name$url pairs joined by '#', so this site offers E1 and E2.
        HomeActivity home = sites.startHome(sites.movieSite("s1", 1, "E1$http://127.0.0.1/e1.m3u8#E2$http://127.0.0.1/e2.m3u8"));
        PlayFragment fragment = Sites.openDetail(home).playFragment;
        Sites.await(() -> Sites.playing(fragment) != null);
        // Waiting until E2 plays ensures the history records the second episode before the history
        // screen opens.
        fragment.vodController.findViewById(R.id.play_next).performClick();
        Sites.await(() -> "http://127.0.0.1/e2.m3u8".equals(Sites.playing(fragment)));

        // The history screen lists the video played; its row opens it at the episode last played.
        home.findViewById(R.id.historyButton).performClick();
        // The history screen is built from the intent that the history button started.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling the main looper lets the history list load into the adapter before it is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, history.historyAdapter.getItemCount());
        assertEquals("Movie", history.historyAdapter.getData().get(0).name);
        history.gridView.getChildAt(0).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        // The detail resumes at E2, not E1, which proves the row carries the last played episode.
        Sites.await(() -> detail.playFragment != null && "http://127.0.0.1/e2.m3u8".equals(Sites.playing(detail.playFragment)));

        // The first row must be focused so that D-pad up starts from the top row.
        assertTrue(history.gridView.getChildAt(0).requestFocus());
        history.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(history.tabView.isFocused());

        // A subtitle chosen for an episode is forgotten with the history.
        Cache.put(ClickFeedback.cacheKey("subtitle#s1-v1-m3u8-0"), "/zimu/a.srt");
        // The clear button only shows the dialog; nothing is cleared until confirm is clicked.
        history.clearButton.performClick();
        assertTrue(history.clearDialog.isShowing());
        history.clearDialog.findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, history.historyAdapter.getItemCount());
        // The store is queried directly, so the clear has to reach the stored records as well as
        // the adapter.
        assertEquals(0, BooleanUtils.getRecentRecords(100, true).size());
        // The empty default is returned only when the key no longer exists.
        assertEquals("", Cache.get(ClickFeedback.cacheKey("subtitle#s1-v1-m3u8-0"), ""));
        assertEquals(View.GONE, history.clearDialog.getWindow().getDecorView().getVisibility());
    }

    @Test
    public void favouritesDpadUpAtTheTopFocusesTheGrid() {
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // Two bare VodInfo items named A and B are enough to give the grid a first and a second
        // row to move between.
        HistoryActivity.HistoryAdapter adapter = new HistoryActivity.HistoryAdapter();
        List<VodInfo> items = new ArrayList<>();
        for (String name : new String[]{"A", "B"}) {
            VodInfo info = new VodInfo();
            info.name = name;
            items.add(info);
        }
        adapter.setNewData(items);
        collect.gridView.setAdapter(adapter);
        // Idling lets the grid lay out its children so that getChildAt finds them.
        ShadowLooper.idleMainLooper();

        assertTrue(collect.gridView.getChildAt(1).requestFocus());
        collect.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        // D-pad up from the second item lands on the first item, inside the grid.
        assertTrue(collect.gridView.getChildAt(0).isFocused());
        assertFalse(collect.gridView.getChildAt(1).isFocused());
    }
}
