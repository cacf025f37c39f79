// Stands in for XXPermissions: checks runtime permissions and asks the system for missing ones.
// The system's answer is not passed on to the callback.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    private final Context context;
    private String[] permissions = new String[0];

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public PermissionHelper permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(Object callback) {
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) base = ((ContextWrapper) base).getBaseContext();
        if (base instanceof Activity) ActivityCompat.requestPermissions((Activity) base, permissions, 0);
    }
}
