package unnamed;

/**
 * Owner of the code dialog.
 */
public interface DialogOwner {
    /**
     * Asks the owner to close the code dialog; the owner decides how.
     */
    void dismissCode();
}
