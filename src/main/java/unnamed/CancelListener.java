/*
 * Passes cancellation of the loading dialog on to that dialog's listener, if it has one.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel listener of the loading dialog (kind 2): tells the dialog's listener.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public CancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // target is cast to LoadingDialog without checking kind, so it must always be one.
        LoadingListener listener = ((LoadingDialog) target).listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
