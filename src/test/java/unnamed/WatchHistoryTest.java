/*
 * Checks the watch history that BooleanUtils keeps through AppDatabase's record DAO. It covers
 * saving and finding records, dropping or reusing records that share a title, a newest-first list
 * capped by the history_size setting, hiding private titles and skipping rows whose JSON can't be
 * read. The last test checks how PlayerEventListener files migrations. Every test starts from
 * emptied tables. Rows that saveRecord would not produce are put in straight through the DAO's
 * insertAdapter, with an updateTime a second ahead of now so that they are the newest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.bean.VodRecord;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

/**
 * Watch history on the vodRecord table of the database that DatabaseTask opens at start.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {

    @Before
    public void clear() {
        // clearAllTables empties every table of the database, so the counts in each test start
        // from zero.
        AppDatabase.getDatabase().clearAllTables();
    }

    private static VodInfo info(String id, String name) {
        VodInfo info = new VodInfo();
        info.id = id;
        info.name = name;
        return info;
    }

    private static void save(String site, String vodName, VodInfo info) throws InterruptedException {
        BooleanUtils.saveRecord(site, vodName, info);
        Thread.sleep(3); // distinct updateTime per record
    }

    private static int count() {
        // Asks for up to 100 records with private ones included, so the count covers every row
        // that can be read.
        return BooleanUtils.getRecentRecords(100, true).size();
    }

    @Test
    public void savedRecordIsFoundAndSameTitleRecordsAreDropped() throws Exception {
        save("siteA", "Movie", info("1", "Movie"));
        VodInfo found = BooleanUtils.getVodInfo("siteA", "1", "Movie");
        assertEquals("1", found.id);
        assertEquals("Movie", found.name);

        // A second row with the same title from another site, written past saveRecord's reuse.
        VodRecord other = new VodRecord();
        other.sourceKey = "siteB";
        other.vodId = "9";
        other.vodTitle = "Movie";
        other.updateTime = System.currentTimeMillis() + 1000;
        other.dataJson = "{\"id\":\"9\",\"name\":\"Movie\"}";
        AppDatabase.getDatabase().recordDao().insertAdapter.insert(other);
        // Both rows are listed before findRecord runs, so the later drop comes from findRecord
        // itself.
        assertEquals(2, count());

        // The id match wins over the newer same-title row, which is deleted.
        VodRecord record = BooleanUtils.findRecord("siteA", "1", "Movie");
        assertEquals("siteA", record.sourceKey);
        assertEquals(1, count());
        assertNull(AppDatabase.getDatabase().recordDao().findFirst("siteB", "9"));
    }

    @Test
    public void savingTheSameTitleAgainReusesItsRecord() throws Exception {
        save("siteA", "Movie", info("1", "Movie"));
        // A save from siteB with the same title takes over siteA's record instead of adding a row.
        // One row remains, now under siteB.
        save("siteB", "Movie", info("7", "Movie"));
        assertEquals(1, count());
        assertEquals("siteB", BooleanUtils.getRecentRecords(10, true).get(0).sourceKey);
        assertNull(BooleanUtils.getVodInfo("siteA", "1", "Other"));
    }

    @Test
    public void recentListKeepsHistorySizeNewestFirst() throws Exception {
        // history_size caps the list below the 10 asked for: of v0 to v4, only v4, v3 and v2 come
        // back, newest first.
        Cache.put("history_size", 3);
        for (int i = 0; i < 5; i++) save("site", "v" + i, info(String.valueOf(i), "v" + i));
        ArrayList<VodInfo> recent = BooleanUtils.getRecentRecords(10, true);
        assertEquals(3, recent.size());
        assertEquals("v4", recent.get(0).name);
        assertEquals("v2", recent.get(2).name);
        assertEquals("site", recent.get(0).sourceKey);
        // With a limit of 2 under a cap of 3, the smaller number applies.
        assertEquals(2, BooleanUtils.getRecentRecords(2, true).size());
    }

    @Test
    public void privateRecordsAreHiddenUnlessAskedFor() throws Exception {
        save("site", "Open", info("1", "Open"));
        // The bracketed tag at the end of this vodName marks the record private. Passing false to
        // getRecentRecords leaves it out, while passing true lists it.
        save("site", "Secret [密]", info("2", "Secret"));
        assertEquals(2, BooleanUtils.getRecentRecords(10, true).size());
        ArrayList<VodInfo> visible = BooleanUtils.getRecentRecords(10, false);
        assertEquals(1, visible.size());
        assertEquals("Open", visible.get(0).name);
    }

    @Test
    public void unreadableRecordsAreSkipped() throws Exception {
        save("site", "Good", info("1", "Good"));
        VodRecord bad = new VodRecord();
        bad.sourceKey = "site";
        bad.vodId = "2";
        bad.vodTitle = "Bad";
        bad.updateTime = System.currentTimeMillis() + 1000;
        bad.dataJson = "{not json";
        AppDatabase.getDatabase().recordDao().insertAdapter.insert(bad);
        // The broken row is left out of the list instead of making the list fail, and getVodInfo
        // gives null for it.
        assertEquals(1, count());
        assertNull(BooleanUtils.getVodInfo("site", "2", "Bad"));
    }

    @Test
    public void migrationsAreKeptUnderTheirOwnVersions() {
        Migration first = new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
            }
        };
        Migration second = new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
            }
        };
        PlayerEventListener migrations = new PlayerEventListener(26);
        migrations.addMigrations(first, second);
        // target holds the migrations by start version, then by end version: 1 to 2 sits under 1,
        // and 2 to 3 sits under 2.
        Map<Integer, Map<Integer, Migration>> byStart = (Map<Integer, Map<Integer, Migration>>) migrations.target;
        assertEquals(first, byStart.get(1).get(2));
        assertEquals(second, byStart.get(2).get(3));
    }
}
