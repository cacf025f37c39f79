package unnamed;

import android.app.Activity;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.window's SidecarWindowBackend.WindowLayoutChangeCallbackWrapper: one
 * activity's layout callback, run on its executor with the last layout info.
 */
public class MediaTask {
    public final Activity path;
    public final Executor executor;
    public final Consumer<WindowLayoutInfo> callback;
    public WindowLayoutInfo lastInfo;

    public MediaTask(Activity path, Executor executor, Consumer<WindowLayoutInfo> callback) {
        this.path = path;
        this.executor = executor;
        this.callback = callback;
    }
}
