package unnamed;

/**
 * Receives a message (such as the address to play) from work off the UI thread.
 */
public interface MessageListener {

    /**
     * May be called off the UI thread; implementations move UI work onto it.
     */
    void showMessage(String message);
}
