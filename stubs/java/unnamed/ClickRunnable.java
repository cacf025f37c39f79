package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for androidx.core's SoftwareKeyboardControllerCompat show-IME runnable: shows the soft
 * keyboard for the view.
 */
public class ClickRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ClickRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 0);
    }
}
