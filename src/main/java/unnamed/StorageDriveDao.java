/*
 * Writes StorageDrive rows to the storageDrive table through Room's statement adapters. Insert
 * adds or replaces a row and returns its row id. Update rewrites the row matched by the drive's id
 * and returns the number of rows changed. Each call runs its single statement inside its own
 * transaction.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.github.tvbox.osc.bean.StorageDrive;

/**
 * The storage-drive DAO, in the form Room generates it.
 */
public final class StorageDriveDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<StorageDrive> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<StorageDrive> updateAdapter;

    public StorageDriveDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<StorageDrive>(database) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a drive with id 0 is inserted with a
                // NULL id. OR REPLACE overwrites any row whose key clashes.
                return "INSERT OR REPLACE INTO `storageDrive` (`id`,`name`,`type`,`configJson`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StorageDrive value) {
                stmt.bindLong(1, value.id);
                VodRecordDao.bindString(stmt, 2, value.name);
                stmt.bindLong(3, value.type);
                VodRecordDao.bindString(stmt, 4, value.configJson);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<StorageDrive>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `storageDrive` SET `id` = ?,`name` = ?,`type` = ?,`configJson` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StorageDrive value) {
                stmt.bindLong(1, value.id);
                VodRecordDao.bindString(stmt, 2, value.name);
                stmt.bindLong(3, value.type);
                VodRecordDao.bindString(stmt, 4, value.configJson);
                // The fifth parameter feeds the WHERE clause, so the row is found by the drive's
                // own id. For example, id 3 updates row 3, and the count is 0 when no such row
                // exists.
                stmt.bindLong(5, value.id);
            }
        };
    }

    public long insert(StorageDrive drive) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(drive);
            // Marking success commits at endTransaction. If the adapter throws, this step is
            // skipped and endTransaction rolls the insert back.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    public int update(StorageDrive drive) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int count = updateAdapter.handle(drive);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }
}
