package unnamed;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Stand-in for appcompat's AppCompatDelegateImpl (its action-mode fields are package-private) as
 * the action-mode callback wrapper (AssetMediaDataSource) reads it.
 */
public class ToolbarState {
    public PopupWindow host;
    public Window window;
    public Runnable hideRunnable;
    public View popupView;
    public ViewPropertyAnimatorCompat popup;
    public AppCompatCallback actionModeListener;
    public ActionMode actionMode;
    public View container;

    public void clearActionMode() {
        this.actionMode = null;
    }
}
