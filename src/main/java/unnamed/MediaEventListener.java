package unnamed;

/**
 * Told of an audio output error.
 */
public interface MediaEventListener {

    void onAudioError(Exception e);
}
