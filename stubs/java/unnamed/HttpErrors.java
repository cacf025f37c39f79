package unnamed;

/**
 * Stand-in for OkGo's HttpException (OkGo is not served).
 */
public class HttpErrors extends RuntimeException {

    public HttpErrors(String message) {
        super(message);
    }

    public static HttpErrors NET_ERROR() {
        return new HttpErrors("network error! http response code is 404 or 5xx!");
    }
}
