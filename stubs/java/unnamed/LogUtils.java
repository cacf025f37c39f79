package unnamed;

import java.util.logging.Logger;

/** Stands in for NanoHTTPD's logger (private there) and its temp-file bookkeeping. */
public class LogUtils {

    public static final Logger LOGGER = Logger.getLogger("NanoHTTPD");

    public static void markDeleted(Object key) {
    }
}
