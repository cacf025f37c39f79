package unnamed;

/**
 * Confirm callback of the clear-history dialog.
 */
public interface ConfirmListener {
    void clearHistory();
}
