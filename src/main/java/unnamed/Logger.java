package unnamed;

import android.util.Log;

/**
 * A tagged logger over android.util.Log; priority is Log's (3 is debug).
 */
public interface Logger {

    void log(int priority, String format, Object... args);

    static Logger forTag(String tag) {
        return (priority, format, args) -> Log.println(priority, tag, String.format(format, args));
    }
}
