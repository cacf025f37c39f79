package unnamed;

/**
 * Takes a log line or a changed url.
 */
public interface TextSource {

    /**
     * Each call carries one log line. Implementers decide where it goes.
     */
    void onLog(String log);

    void onUrlChanged(String url);
}
