package unnamed;

import android.view.View;

/**
 * Item events of a TV list: an item got focus, was selected, or was clicked.
 */
public interface ItemClickListener {
    /**
     * Each method gets the item's position and its view.
     */
    void onBindItem(int position, View view);

    void onItemClicked(int position, View view);

    void onClickAt(int index, View view);
}
