package unnamed;

/**
 * Choice of the danmaku colour option in the select dialog.
 */
public interface ResultHandler {
    /**
     * option is the picked entry, saved as the danmaku colour choice.
     */
    void saveDanmuColor(Object option);
}
