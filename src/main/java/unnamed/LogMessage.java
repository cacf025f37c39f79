package unnamed;

/**
 * One log line and its priority (android.util.Log levels).
 */
public class LogMessage {

    public final String message;
    public final int priority;

    /**
     * priority should be a Log level, such as Log.DEBUG (3).
     */
    public LogMessage(String message, int priority) {
        this.message = message;
        this.priority = priority;
    }
}
