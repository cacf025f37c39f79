package unnamed;

/**
 * Stand-in for OkGo's CacheMode (OkGo is not served), named CachePolicy as its switch map names it.
 */
public enum CachePolicy {
    DEFAULT, NO_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST, REQUEST_FAILED_READ_CACHE
}
