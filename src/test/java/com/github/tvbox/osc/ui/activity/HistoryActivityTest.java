package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;

import com.github.tvbox.osc.bean.VodInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppDatabase;
import unnamed.BooleanUtils;

/**
 * The history screen lists the watch history, newest first; clearing empties the list and the store.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void listsTheWatchHistoryAndClearsIt() throws Exception {
        AppDatabase.getDatabase().clearAllTables();
        for (String name : new String[]{"Old", "New"}) {
            VodInfo info = new VodInfo();
            info.id = name.toLowerCase();
            info.name = name;
            BooleanUtils.saveRecord("site", name, info);
            Thread.sleep(3);
        }
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(2, history.historyAdapter.getItemCount());
        assertEquals("New", history.historyAdapter.getData().get(0).name);

        history.historyAdapter.clear();
        assertEquals(0, history.historyAdapter.getItemCount());
        assertEquals(0, BooleanUtils.getRecentRecords(100, true).size());
    }
}
