/*
 * Holds the danmu dialog's root view and its two value labels, which ChooserAdapter fills in;
 * getRoot gives ChooserDialog the view it sets as content.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;


/**
 * Binding of the danmu settings dialog (dialog_danmu).
 */
public final class DanmuBinding implements DriveDialogBinding {
    public final View root;
    public final TextView alphaText;
    public final TextView lineText;

    public DanmuBinding(View root, TextView alphaText, TextView lineText) {
        this.root = root;
        this.alphaText = alphaText;
        this.lineText = lineText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
