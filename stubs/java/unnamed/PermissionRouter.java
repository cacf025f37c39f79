package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

// Stands in for the floating-window library's generic overlay-permission page opener.
public final class PermissionRouter {
    public static void openPage(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + fragment.getActivity().getPackageName()));
        fragment.startActivityForResult(intent, 199);
    }
}
