package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The history list read by BooleanUtils.getRecentRecords.
 */
public final class HistoryState {
    /**
     * Static, raw and not synchronized, so all access should stay on one thread.
     */
    public static final List records = new ArrayList();
}
