package unnamed;

import android.util.Log;

/**
 * Notes the WebDAV folder a backup is about to use.
 */
public class ExceptionFormatter {

    public static void prepare(String path) {
        // Only logs under the WebDav tag; the folder itself is not touched.
        Log.d("WebDav", "backup to " + path);
    }
}
