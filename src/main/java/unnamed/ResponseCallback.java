package unnamed;

/**
 * Takes the outcome of an HTTP call.
 */
public interface ResponseCallback {

    void handleFailure(java.io.IOException exception);

    /**
     * An okhttp Response holds its body open until it is closed.
     */
    void handleResponse(okhttp3.Response response);
}
