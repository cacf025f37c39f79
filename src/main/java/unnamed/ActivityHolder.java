package unnamed;

import android.app.Activity;

/**
 * Holds the screen on whose UI thread messages are shown.
 */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
