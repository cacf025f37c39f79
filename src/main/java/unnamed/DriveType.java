package unnamed;

/**
 * Storage-drive types; a StorageDrive keeps the ordinal, so the order is fixed.
 */
public enum DriveType {
    /**
     * Add new types after this one; reordering changes the stored ordinals.
     */
    ALISTWEB
}
