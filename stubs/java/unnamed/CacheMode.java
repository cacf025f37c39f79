package unnamed;

/**
 * Stand-in for OkGo's CacheMode (OkGo is not served): how a request uses the cache.
 */
public enum CacheMode {
    DEFAULT,
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE,
    IF_NONE_CACHE_REQUEST,
    FIRST_CACHE_THEN_REQUEST
}
