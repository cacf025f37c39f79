// Stands in for TvRecyclerView's OnItemListener (the parent parameter dropped): focus leaving an
// item, focus reaching it, and a click on it.
package unnamed;

import android.view.View;

public interface EpgItemListener {

    void onItemHide(int position, View itemView);

    void onItemFocused(int position, View itemView);

    void onItemClick(int position, View itemView);
}
