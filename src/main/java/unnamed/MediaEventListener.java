package unnamed;

/**
 * Told of the audio output's position, underruns and errors.
 */
public interface MediaEventListener {

    void onProgress(long position);

    void onSeekComplete(int index, long start, long end);

    void onAudioError(Exception e);
}
