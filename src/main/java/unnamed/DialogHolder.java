package unnamed;

import android.app.Activity;

/**
 * A dialog and the screen it was opened from.
 */
public class DialogHolder {
    public final Object dialog;
    public final Activity activity;

    /**
     * Both are kept as given; neither is checked for null.
     */
    public DialogHolder(Object dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
