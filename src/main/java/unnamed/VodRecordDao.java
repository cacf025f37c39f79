/*
 * Handles watch-history records in the vodRecord table: one lookup, delete and trim to the newest
 * records, plus an insert-or-replace adapter. Room statement objects are built once in the
 * constructor and reused. Each method checks that it is not inside a suspending transaction before
 * touching the database. delete and trimTo wrap their single statement in a transaction that is
 * committed only when the statement returns.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.github.tvbox.osc.bean.VodRecord;

/**
 * The watch-history DAO, in the form Room generates it.
 */
public final class VodRecordDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<VodRecord> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<VodRecord> deleteAdapter;
    public final SharedSQLiteStatement trimStatement;

    public VodRecordDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<VodRecord>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. Any
                // other id replaces the row it conflicts with.
                return "INSERT OR REPLACE INTO `vodRecord` (`id`,`vodId`,`vodTitle`,`updateTime`,`sourceKey`,`i99`,`dataJson`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VodRecord value) {
                stmt.bindLong(1, value.getId());
                // Null strings are bound as SQL NULL.
                bindString(stmt, 2, value.vodId);
                bindString(stmt, 3, value.vodTitle);
                stmt.bindLong(4, value.updateTime);
                bindString(stmt, 5, value.sourceKey);
                stmt.bindLong(6, value.i99);
                bindString(stmt, 7, value.dataJson);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VodRecord>(database) {
            @Override
            public String createQuery() {
                // Matches on id alone; a record whose id was never stored deletes nothing.
                return "DELETE FROM `vodRecord` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VodRecord value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.trimStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Keeps the ? newest rows by updateTime. With 60 rows and a limit of 50, the 10
                // oldest go. A limit of 0 empties the subquery, so every row is deleted.
                return "DELETE FROM vodRecord WHERE id NOT IN (SELECT id FROM vodRecord ORDER BY updateTime DESC LIMIT ?)";
            }
        };
    }

    /**
     * SupportSQLiteStatement.bindString does not take null, so nulls are routed to bindNull.
     */
    static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) stmt.bindNull(index);
        else stmt.bindString(index, value);
    }

    /**
     * The record of this video on this site, or null.
     */
    public VodRecord findFirst(String sourceKey, String vodId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from vodRecord where `sourceKey`=? and `vodId`=? limit 1", 2);
        query.bindString(1, sourceKey);
        query.bindString(2, vodId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // No matching row gives null rather than an empty record.
            if (!cursor.moveToFirst()) return null;
            VodRecord record = new VodRecord();
            // Columns are looked up by name, so their order in the table does not matter; a
            // missing column throws.
            record.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
            record.vodId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vodId"));
            record.vodTitle = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vodTitle"));
            record.updateTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updateTime"));
            record.sourceKey = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sourceKey"));
            record.i99 = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "i99"));
            record.dataJson = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dataJson"));
            return record;
        } finally {
            // Runs on every exit, including the null return, so the cursor is closed and the
            // pooled query is given back.
            cursor.close();
            query.release();
        }
    }

    public int delete(VodRecord record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the number of rows removed: 0 when no row has that id.
            int count = deleteAdapter.handle(record);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Keeps only the size most recent records.
     */
    public int trimTo(int size) {
        database.assertNotSuspendingTransaction();
        // The shared statement is reused between calls and must be released, which the finally
        // block does even when the update throws.
        SupportSQLiteStatement stmt = trimStatement.acquire();
        stmt.bindLong(1, size);
        database.beginTransaction();
        try {
            // Returns how many rows the trim removed.
            int count = stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
            trimStatement.release(stmt);
        }
    }
}
