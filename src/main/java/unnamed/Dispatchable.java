package unnamed;

import java.util.ArrayList;

/**
 * Storage-permission callback: granted, or the denied permissions.
 */
public interface Dispatchable {

    void onStoragePermission(boolean granted);

    void onPermissionResult(ArrayList permissions, boolean denied);
}
