// Stand-in for XXPermissions' OnPermissionCallback (not served), granted part, under the app's name.
package unnamed;

public interface PermissionListener {
    void onStoragePermission(boolean granted);
}
