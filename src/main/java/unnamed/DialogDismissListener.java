package unnamed;

import android.content.DialogInterface;

/**
 * Dismiss listener of the controller's dialogs (kind 2: the long-press confirm dialog). What the
 * app does on that dismiss is not known from its files: nothing is done.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    /**
     * Every kind does nothing here; kind only tells the dialogs apart.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
