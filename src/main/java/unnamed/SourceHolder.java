package unnamed;

/**
 * The API-history dialog's callback: an api is chosen, or a url is deleted from the history.
 */
public interface SourceHolder {

    /**
     * Called with the api picked from the history list.
     */
    void setApi(String api);

    void onLoadStarted(String url);
}
