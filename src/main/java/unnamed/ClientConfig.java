package unnamed;

/**
 * A client's switches: enabled, cancelled, and its callback.
 */
public class ClientConfig {

    public boolean enabled;
    /**
     * Both flags start false.
     */
    public boolean cancelled;
    public Object callback;
}
