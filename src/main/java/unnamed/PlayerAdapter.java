package unnamed;

import android.app.Dialog;

/**
 * Listener merged by kind; kind 18 answers the play fragment's loading dialog with the video's
 * name: confirming or cancelling closes it.
 */
public class PlayerAdapter implements LoadingListener {
    public final Object owner;
    public final int kind;
    public final Dialog dialog;
    public final boolean flag;

    public PlayerAdapter(Object owner, int kind, Dialog dialog, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.dialog = dialog;
        this.flag = flag;
    }

    public void onConfirm() {
        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        onConfirm();
    }
}
