package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the dialogs their callbacks close (API history, folder chooser, history confirm).
 */
public class DismissibleDialog extends Dialog {

    /**
     * Adds nothing to Dialog; subclasses are closed through their callbacks.
     */
    public DismissibleDialog(Context context) {
        super(context);
    }
}
