package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Replacement for EasyFloat's PermissionUtils (not served): may the app draw over other apps.
 */
public class PermissionUtils {

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
