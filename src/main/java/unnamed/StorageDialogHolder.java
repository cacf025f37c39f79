package unnamed;

import android.view.View;

/**
 * A dialog's container view, holding the source storage-permission row.
 */
public final class StorageDialogHolder {
    public final View container;

    public StorageDialogHolder(View container) {
        this.container = container;
    }
}
