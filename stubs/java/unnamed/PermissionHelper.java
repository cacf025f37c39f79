// Stands in for XXPermissions: checks runtime permissions, asks the system for missing ones through
// a fragment without a view, and hands the answer to the callback (all granted, or the refused ones).
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

    public void request(Dispatchable callback) {
        Context base = context;
        while (!(base instanceof FragmentActivity) && base instanceof ContextWrapper) base = ((ContextWrapper) base).getBaseContext();
        if (!(base instanceof FragmentActivity)) return;
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) base).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        Dispatchable callback;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            ArrayList<String> denied = new ArrayList<>();
            boolean never = true;
            for (String permission : permissions) {
                if (!Boolean.TRUE.equals(result.get(permission))) {
                    denied.add(permission);
                    // refused for good when the system no longer explains why it asks
                    if (shouldShowRequestPermissionRationale(permission)) never = false;
                }
            }
            if (denied.isEmpty()) {
                callback.onStoragePermission(true);
            } else {
                callback.onPermissionResult(denied, never);
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
