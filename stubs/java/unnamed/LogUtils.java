package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Stand-in for NanoHTTPD's static logger helpers (renamed internal): the log and the keys of
 * temp files already deleted.
 */
public class LogUtils {

    public static final Logger LOGGER = Logger.getLogger("fi.iki.elonen.NanoHTTPD");
    public static final Set<String> deleted = new HashSet<>();

    public static synchronized void markDeleted(String key) {
        deleted.add(key);
    }
}
