package unnamed;

/**
 * Refresh callbacks of PlayerEventListener: post an update of the RTSP period, reload the
 * queue's first page, refresh its data.
 */
public interface Provider {
    void postUpdate();
    /**
     * Goes back to the first page rather than the current one.
     */
    void reloadPage();
    void refreshData();
}
