package unnamed;

import android.view.Menu;

/**
 * Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: one showing menu.
 */
public class Entry {
    public final Menu key;

    public Entry(Menu key) {
        this.key = key;
    }
}
