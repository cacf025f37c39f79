package unnamed;

import android.view.View;

/**
 * Focus animation of TV list items: scale up on focus, back on leaving, reset on click.
 */
public interface ViewAnimator {
    /**
     * position is the item's place in its list, and view is its item view.
     */
    void scaleOnFocus(int position, View view);

    void resetScale(int position, View view);

    void resetState(int position, View view);
}
