package unnamed;

import android.util.Log;

import java.util.logging.Level;

/**
 * A tagged logger over android.util.Log; priority is Log's (3 is debug). Loggers that write
 * java.util.logging levels (EventBus' Logger role) override the level methods.
 */
public interface Logger {

    /**
     * Does nothing by default; only the logger from forTag writes.
     */
    default void log(int priority, String format, Object... args) {
    }

    default void logWithLevel(Level level, String message) {
    }

    default void logError(Level level, String message, Throwable error) {
    }

    static Logger forTag(String tag) {
        return new Logger() {
            @Override
            public void log(int priority, String format, Object... args) {
                // The format goes through String.format, so a stray % in it throws.
                Log.println(priority, tag, String.format(format, args));
            }
        };
    }
}
