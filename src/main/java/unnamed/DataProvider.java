/*
 * Lists the file names in the tvbox_backup folder of external storage, sorted by last-modified
 * time, newest first.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The backups on the device storage ("tvbox_backup"), newest first.
 */
public class DataProvider {

    public static List<String> getItems() {
        List<String> items = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory(), "tvbox_backup").listFiles();
        // listFiles returns null when the folder is missing or cannot be read; the result is then
        // empty.
        if (files != null) {
            // Comparing b before a gives descending order, so times 200 and 100 sort as 200, 100.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                items.add(file.getName());
            }
        }
        return items;
    }
}
