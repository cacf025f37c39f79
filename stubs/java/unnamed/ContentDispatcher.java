package unnamed;

/**
 * Stand-in for OkGo's upload callback owner (OkGo is not served): its progress listener.
 */
public class ContentDispatcher {

    public static int mode;
    public OutputEndpoint listener;
}
