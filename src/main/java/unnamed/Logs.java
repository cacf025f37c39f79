package unnamed;

import android.util.Log;

/**
 * Writes the app's log records (the HTTP log among them) to android.util.Log.
 */
public class Logs {

    public static void record(LogMessage message) {
        // Every record is written under the OkHttp tag, whatever its source.
        Log.println(message.priority, "OkHttp", message.message);
    }
}
