package unnamed;

/**
 * Replacement for OkGo's HttpMethod (OkGo is not served).
 */
public enum HttpMethod {
    GET
}
