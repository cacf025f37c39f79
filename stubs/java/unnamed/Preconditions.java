package unnamed;

/**
 * Replacement for OkGo's HttpUtils.checkNotNull (OkGo is not served).
 */
public class Preconditions {

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }
}
