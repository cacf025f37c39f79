package unnamed;

/**
 * A sink for log lines.
 */
public interface Pulsable {

    /**
     * Takes one log line per call.
     */
    void log(String message);
}
