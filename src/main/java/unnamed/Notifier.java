package unnamed;

/**
 * Dispatches a value to its observers.
 */
public interface Notifier {

    /**
     * value is untyped; observers cast it themselves.
     */
    void dispatch(Object value);
}
