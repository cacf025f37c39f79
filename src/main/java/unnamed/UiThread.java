package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the UI thread.
 */
public class UiThread {
    /**
     * Bound to the main looper at class load, so posts from any thread run on the UI thread in
     * post order.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }
}
