package unnamed;

/**
 * Told of the audio output's state changes (wake-up, capabilities, ready, finished, busy).
 */
public interface StateListener {

    void onSeekRequest();

    void onCancelRequest();

    void onPlayerReady();

    void onFinish();

    void setBusy();
}
