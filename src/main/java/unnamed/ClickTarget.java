package unnamed;

/**
 * Two-button listener that ClickHandler calls.
 */
public interface ClickTarget {
    /**
     * Each button has its own callback.
     */
    void onFirstClick();

    void onSecondClick();
}
