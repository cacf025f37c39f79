package unnamed;

import android.app.Activity;

/**
 * Holds a screen whose window takes the shared wallpaper.
 */
public class HostActivity {
    public final Activity activity;

    /**
     * The screen whose window is given the shared wallpaper.
     */
    public HostActivity(Activity activity) {
        this.activity = activity;
    }
}
