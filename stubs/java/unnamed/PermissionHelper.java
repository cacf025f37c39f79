// Stands in for XXPermissions: checks runtime permissions and asks the system for missing ones.
// The system's answer goes to the callback: all granted -> onStoragePermission(true); else
// onPermissionResult(refused, refused for good).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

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

    /**
     * The system is asked even when every permission is already held; XXPermissions then reports
     * them granted without asking.
     */
    public void request(Object callback) {
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) base = ((ContextWrapper) base).getBaseContext();
        if (base instanceof ComponentActivity) {
            Activity activity = (Activity) base;
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) base).getActivityResultRegistry().register("permissions#" + System.nanoTime(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        deliver(activity, callback, result);
                    });
            // On this branch the answer reaches the activity's onRequestPermissionsResult and
            // never the callback.
            launcher[0].launch(permissions);
        } else if (base instanceof Activity) ActivityCompat.requestPermissions((Activity) base, permissions, 0);
    }

    private static void deliver(Activity activity, Object callback, Map<String, Boolean> result) {
        ArrayList<String> refused = new ArrayList<>();
        boolean never = true;
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (entry.getValue()) continue;
            refused.add(entry.getKey());
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey())) never = false;
        }
        if (refused.isEmpty()) ((PermissionListener) callback).onStoragePermission(true);
        else ((StorageListener) callback).onPermissionResult(refused, never);
    }
}
