package unnamed;

/**
 * What the floating controller (VodFlowController) asks of the player that owns it
 * (PlayerEventListener kinds 20 and 22).
 */
public interface PlaybackCallbacks {
    boolean isPlaying();

    void releaseCache(boolean cancel);

    void showError(String message);

    /**
     * Frees the player the floating controller was showing.
     */
    void releasePlayer();

    void onPlaybackError();
}
