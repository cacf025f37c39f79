package unnamed;

/**
 * Choice of a cache-expiry option in the select dialog.
 */
public interface SelectionListener {
    /**
     * On the settings page, positions 0, 1 and 2 stand for cache_time 0, -1 and any other value.
     */
    void onCacheTimeChanged(int position, Object option);
}
