package unnamed;

/**
 * An event for the session listeners.
 */
public class ListenerEvent {
}
