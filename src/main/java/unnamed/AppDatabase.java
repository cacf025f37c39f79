package unnamed;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.github.tvbox.osc.base.App;

/**
 * The app's database: the watch history (vodRecord) and the storage drives (storageDrive). Its
 * schema is in AppDatabase_Impl, which Room finds by name.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase database;

    public static AppDatabase getDatabase() {
        if (database == null) {
            synchronized (AppDatabase.class) {
                // The volatile field and the re-check under the class lock build only one
                // instance. Main-thread queries are allowed, so DAO calls may block the UI thread.
                if (database == null) database = Room.databaseBuilder(App.instance, AppDatabase.class, "tvbox").allowMainThreadQueries().build();
            }
        }
        return database;
    }

    public abstract VodRecordDao recordDao();

    public abstract StorageDriveDao storageDriveDao();
}
