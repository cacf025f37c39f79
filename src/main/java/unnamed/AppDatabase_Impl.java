/*
 * Creates the SQLite schema of the two tables and gives Room an open helper and lazily built DAOs.
 * createOpenHelper wraps a version-1 delegate. Its createAllTables makes vodRecord, storageDrive
 * and Room's master table, and stores IDENTITY_HASH in that master table. On open it keeps the
 * database and starts the invalidation tracker, which watches both tables. recordDao and
 * storageDriveDao each build their DAO once per database, under the instance lock.
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The database's schema and open helper, in the form Room's generated code takes.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Written into the master table when the file is created and passed as both identity and
     * legacy hash, so Room's check on open compares against it; changing it makes existing files
     * fail that check.
     */
    private static final String IDENTITY_HASH = "tvbox-1";

    private volatile VodRecordDao _vodRecordDao;
    private volatile StorageDriveDao _storageDriveDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; Room calls the delegate's callbacks when the helper creates or opens
        // the file.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `vodRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vodId` TEXT, `vodTitle` TEXT, `updateTime` INTEGER NOT NULL, `sourceKey` TEXT, `i99` INTEGER NOT NULL, `dataJson` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `storageDrive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `configJson` TEXT)");
                // The master table holds the identity hash that later opens are checked against.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `vodRecord`");
                db.execSQL("DROP TABLE IF EXISTS `storageDrive`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database as the one this Room instance uses, then sets up
                // change tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views; the two names are the
        // tables whose changes the tracker reports.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "vodRecord", "storageDrive");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `vodRecord`");
        db.execSQL("DELETE FROM `storageDrive`");
    }

    @Override
    public VodRecordDao recordDao() {
        // The fast path skips the lock. The volatile field lets other threads see a DAO built
        // inside the lock, and the second null check stops two threads from each building one.
        if (_vodRecordDao != null) return _vodRecordDao;
        synchronized (this) {
            if (_vodRecordDao == null) _vodRecordDao = new VodRecordDao(this);
            return _vodRecordDao;
        }
    }

    @Override
    public StorageDriveDao storageDriveDao() {
        if (_storageDriveDao != null) return _storageDriveDao;
        synchronized (this) {
            if (_storageDriveDao == null) _storageDriveDao = new StorageDriveDao(this);
            return _storageDriveDao;
        }
    }
}
