package unnamed;

/**
 * Told when touch exploration is turned on or off (the search bar's accessibility role).
 */
public interface TrackSelector {

    void onTouchExplorationStateChanged(boolean enabled);
}
