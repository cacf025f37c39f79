// Stand-in for media3's PgsParser state and for XXPermissions' startPermissionActivity (not
// served), one class under the app's name: show opens the app's system settings page, where the
// refused permissions are granted.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public class SubtitleTrack implements SubtitleDecoder {
    public Object buffer;
    public Object scratchBuffer;
    public CueBuilder cueBuilder;

    /**
     * The permissions list is ignored here.
     */
    public static void show(Activity activity, List permissions) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
