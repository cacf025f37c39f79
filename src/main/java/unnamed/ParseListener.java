package unnamed;

import android.view.View;

/**
 * Item listener of the controller's parse list: an item losing focus, gaining it, being clicked.
 */
public interface ParseListener {
    /**
     * Called when the item loses focus.
     */
    void resetParseTextColor(int position, View view);

    void highlightDefaultParse(int position, View view);

    void onItemBound(int position, View view);
}
