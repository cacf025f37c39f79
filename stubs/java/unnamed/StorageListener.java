// Stand-in for XXPermissions' OnPermissionCallback (not served), denied part, under the app's name.
package unnamed;

import java.util.ArrayList;

public interface StorageListener {
    void onPermissionResult(ArrayList permissions, boolean never);
}
