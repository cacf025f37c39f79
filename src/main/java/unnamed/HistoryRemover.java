package unnamed;

/**
 * Delete callback of a history dialog.
 */
public interface HistoryRemover {
    /**
     * key names the history record to delete.
     */
    void removeFromHistory(String key);
}
