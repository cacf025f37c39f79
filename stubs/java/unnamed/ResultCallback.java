package unnamed;

/**
 * Stand-in for the listener TaskRunnable op 4 reports to (a media3 renderer event listener):
 * it receives one result.
 */
public interface ResultCallback {
    void onResult(Object result);
}
