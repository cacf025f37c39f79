package unnamed;

/**
 * Gets each text message the socket server receives, on the main thread.
 */
public interface ServerListener {

    /**
     * Runs on the main thread, so it must not block.
     */
    void onMessage(String message);
}
