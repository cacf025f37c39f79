package unnamed;

/** Stands in for OkGo's HttpException factory (renamed internals): the error a failed response reports. */
public class HttpErrors {

    public static RuntimeException NET_ERROR() {
        return new RuntimeException("network error! http response code is 404 or 5xx!");
    }
}
