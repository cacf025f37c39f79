package unnamed;

import android.util.Log;

/** Stands in for a log sink that records messages: they go to the Android log. */
public class Logs {

    public static void record(Object message) {
        Log.i("Logs", String.valueOf(message));
    }
}
