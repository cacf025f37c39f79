package unnamed;

/**
 * Told when the loading dialog is cancelled.
 */
public interface LoadingListener {
    /**
     * Nothing is passed; only the cancel itself is reported.
     */
    void onCancel();
}
