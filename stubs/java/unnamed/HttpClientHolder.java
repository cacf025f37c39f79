package unnamed;

/**
 * Replacement for OkGo's singleton holder (OkGo is not served).
 */
public class HttpClientHolder {

    public static final OkHttpConfig instance = new OkHttpConfig();
}
