package unnamed;

import android.view.View;

/**
 * Stand-in for EasyFloat's OnInvokeView (not served): binds the floating window's view.
 */
public interface ViewBinder {

    void bindView(View view);
}
