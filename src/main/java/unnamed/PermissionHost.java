package unnamed;

import android.view.View;

/**
 * A settings view holding the storage-permission button.
 */
public class PermissionHost {
    /**
     * The settings page's root view, passed in when storage permission is requested.
     */
    public final View view;

    public PermissionHost(View view) {
        this.view = view;
    }
}
