package unnamed;

import android.widget.FrameLayout;

/**
 * View binding of the layouts whose root is a FrameLayout; kind 1 is dialog_alistdrive.
 */
public final class DriveFrameBinding implements DriveDialogBinding {
    public final FrameLayout rootView;
    /**
     * Tells apart layouts that share a FrameLayout root; 1 is dialog_alistdrive.
     */
    public final int kind;

    public DriveFrameBinding(FrameLayout rootView, int kind) {
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
