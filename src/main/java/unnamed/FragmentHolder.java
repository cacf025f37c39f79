package unnamed;

import android.view.View;

/**
 * A screen's root view holding the storage-permission button.
 */
public class FragmentHolder {
    public final View root;

    /**
     * root must contain the storage-permission button.
     */
    public FragmentHolder(View root) {
        this.root = root;
    }
}
