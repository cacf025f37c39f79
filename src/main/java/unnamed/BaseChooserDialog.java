package unnamed;

import android.content.Context;

/**
 * Base of the list choosers.
 */
public abstract class BaseChooserDialog extends ChooserDialog {

    /**
     * Whether the chooser keeps its list in view after a choice.
     */
    public boolean multiSelect;

    /**
     * multiSelect starts false, so a choice closes the chooser unless it is set.
     */
    public BaseChooserDialog(Context context) {
        super(context);
    }
}
