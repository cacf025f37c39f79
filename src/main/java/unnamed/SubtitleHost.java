package unnamed;

/**
 * The view that shows the subtitle engine's current caption (SimpleSubtitleView).
 */
public interface SubtitleHost {
    /**
     * Called on every tick, including with an empty text when no caption covers the position.
     */
    void showCaption(String text);
}
