package unnamed;

/**
 * Hands one event to a session on the listeners' thread.
 */
public class NotifyTask implements Runnable {

    public final Object session;
    public final ListenerEvent event;

    public NotifyTask(Object session, ListenerEvent event) {
        this.session = session;
        this.event = event;
    }

    @Override
    public void run() {
        // A session that is not a SessionListener, null included, is skipped silently.
        if (session instanceof SessionListener) ((SessionListener) session).notifyListeners(event);
    }
}
