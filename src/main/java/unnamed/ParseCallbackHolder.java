package unnamed;

/**
 * Receives the play address a ParseTask resolved.
 */
public interface ParseCallbackHolder {
    /**
     * url is null when every parser failed.
     */
    void onComplete(String url);
}
