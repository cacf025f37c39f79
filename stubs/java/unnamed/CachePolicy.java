package unnamed;

/**
 * Stand-in for OkGo's CachePolicy (OkGo is not served).
 */
public interface CachePolicy {
}
