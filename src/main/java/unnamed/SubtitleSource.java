package unnamed;

/**
 * Takes the results of a subtitle search.
 */
public interface SubtitleSource {

    /**
     * SubtitlePanel posts a SubtitleData here through App.post.
     */
    void onSubtitles(Object data);
}
