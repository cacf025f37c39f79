package unnamed;

/**
 * Stand-in for androidx.media's MediaBrowserServiceCompat.ServiceCallbacks (private in the
 * library); the code calls none of its members.
 */
public interface MessengerCallback {
}
