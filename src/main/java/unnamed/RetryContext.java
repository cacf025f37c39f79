package unnamed;

import android.view.View;

/**
 * The floating window's callbacks for the play fragment (merged kind 6): a window that could not
 * be created is told, and a dismissed one releases the video it held.
 */
public class RetryContext {
    public final int playerType;
    public final int kind;
    public final PlayerActionsImpl actions;

    public RetryContext(int playerType, int kind, PlayerActionsImpl actions) {
        this.playerType = playerType;
        this.kind = kind;
        this.actions = actions;
    }

    public void createdResult(boolean isCreated, String msg, View view) {
        // Only a failed creation is reported, with the message it came with.
        if (!isCreated) {
            ToastHelper.show(msg);
        }
    }

    public void dismiss() {
        // The controller is dropped before the view is released, the same order as the close
        // button.
        this.actions.fragment.flowController = null;
        this.actions.fragment.helper.release();
    }
}
