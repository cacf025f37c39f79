package unnamed;

/**
 * Stand-in for Glide's DataFetcher.DataCallback (renamed internal).
 */
public interface ErrorListener {

    void onResult(Object result);

    void onError(Exception error);
}
