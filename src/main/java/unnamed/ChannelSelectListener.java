package unnamed;

/**
 * The live screen's message role: MultiTypeCallback shows a toast on it; the live listeners take
 * the role too but override none of it, so the toast is a default that does nothing there.
 */
public interface ChannelSelectListener {
    /**
     * Empty default, so implementers need not override it. Messages to them are dropped.
     */
    default void showToast(String message) {
    }
}
