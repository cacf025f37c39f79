package unnamed;

import android.view.View;

/**
 * Focus left a live list item (onItemClick) or reached one (refreshList).
 */
public interface ItemFocusListener {

    /**
     * Despite its name, this is called when focus leaves the item.
     */
    void onItemClick(int position, View itemView);

    void refreshList(int position, View itemView);
}
