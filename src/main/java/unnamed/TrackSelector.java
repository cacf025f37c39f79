package unnamed;

/**
 * Told when touch exploration is turned on or off (the search bar's accessibility role), and
 * asked to perform the drag handle's accessibility action (the bottom sheet's role).
 */
public interface TrackSelector {

    void onTouchExplorationStateChanged(boolean enabled);

    /**
     * Returns true when the action was handled, as AccessibilityViewCommand expects.
     */
    boolean perform(android.view.View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments);
}
