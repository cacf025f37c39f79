package unnamed;

/**
 * Receives a string resolved off the main thread (TaskRunnable op 15).
 */
public interface PlayerCallback {
    /**
     * result is the resolved string, delivered once that work finishes.
     */
    void onResult(String result);
}
