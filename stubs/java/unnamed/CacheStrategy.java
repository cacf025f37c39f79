package unnamed;

/**
 * Stand-in for OkGo's cache policies (CachePolicy there), merged by kind: 0 default, 1 first cache then
 * request, 2 no cache, 3 request if none cached, 4 read cache when the request fails.
 */
public class CacheStrategy {

    public final RequestConfig request;
    public final int kind;

    public CacheStrategy(RequestConfig request, int kind) {
        this.request = request;
        this.kind = kind;
    }
}
