package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * The drive form's view binding: the root of its inflated layout.
 */
public interface DriveDialogBinding extends ViewBinding {
}
