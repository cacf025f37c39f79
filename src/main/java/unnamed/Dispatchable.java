package unnamed;

/**
 * The storage-permission callback (XXPermissions' OnPermissionCallback): granted, or the denied
 * permissions.
 */
public interface Dispatchable extends PermissionListener, StorageListener {
}
