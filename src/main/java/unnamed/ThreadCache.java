package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Strings resolved for PlayerCallback runs (TaskRunnable op 15): put marks the running thread as
 * resolving, get gives the stored value for the input, or the input itself.
 */
public class ThreadCache {
    public static final ThreadCache cache = new ThreadCache();

    private final ThreadLocal<Boolean> resolving = new ThreadLocal<>();
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    /**
     * Sets the flag for the calling thread only. A thread that never called put counts as not
     * resolving.
     */
    public void put(Boolean on) {
        resolving.set(on);
    }

    public String get(String input) {
        // Outside a resolving thread, or when nothing is stored for input, the input comes back
        // unchanged.
        String value = Boolean.TRUE.equals(resolving.get()) ? values.get(input) : null;
        return value != null ? value : input;
    }
}
