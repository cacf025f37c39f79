package unnamed;

import android.view.View;

/**
 * A dialog's view binding: the root of its inflated layout.
 */
public interface DriveDialogBinding {
    View getRoot();
}
