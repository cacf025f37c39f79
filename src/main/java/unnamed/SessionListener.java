package unnamed;

/**
 * Forwards an event to the session listeners.
 */
public interface SessionListener {

    /**
     * Takes one event per call.
     */
    void notifyListeners(ListenerEvent event);
}
