package unnamed;

/**
 * Delete callback of the API-history dialog.
 */
public interface DataSourceProvider {
    void removeHistory(String key);
}
