package unnamed;

import android.widget.Toast;

import com.github.tvbox.osc.base.App;

public class ToastHelper {

    /**
     * Shows a short toast on the main thread.
     */
    public static void show(String msg) {
        // Uses App.instance as the context rather than any screen's.
        App.post(() -> Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show());
    }
}
