package unnamed;

/**
 * Callback of a dialog that its owner can close: hide it, or cancel it.
 */
public interface DialogListener {
    /**
     * Hides the dialog without cancelling it; cancel is the other way to close it.
     */
    void hideMenu();

    void cancel();
}
