package unnamed;

import android.view.View;

/**
 * A live list item was chosen (clicked).
 */
public interface ItemSelectListener {

    /**
     * Called on click, not on focus; focus changes go to ItemFocusListener.
     */
    void onItemPlay(int position, View itemView);
}
