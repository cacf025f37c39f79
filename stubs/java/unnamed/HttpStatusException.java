// Stand-in for media3's HttpDataSource.InvalidResponseCodeException.
package unnamed;

public class HttpStatusException extends java.io.IOException {
    public final int responseCode;

    /**
     * Keeps only the code: no headers, message or body.
     */
    public HttpStatusException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
