package unnamed;

/**
 * Applies window insets to a view (MultiHandler's coordinator-layout role).
 */
public interface Holder {
    /**
     * Returns the insets left over for the view's children.
     */
    androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View view, androidx.core.view.WindowInsetsCompat insets);
}
