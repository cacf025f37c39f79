package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20 (package-private there): sets and clears the
 * system-UI flags of a window's decor view.
 */
public abstract class WindowCallbackBase {
    public final Window hostWindow;
    public final KeyboardController keyboardController;

    public WindowCallbackBase(Window window, KeyboardController keyboardController) {
        this.hostWindow = window;
        this.keyboardController = keyboardController;
    }

    public abstract void setFullscreen(boolean fullscreen);

    public final void addWindowFlag(int flag) {
        View decorView = this.hostWindow.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    public final void removeWindowFlag(int flag) {
        View decorView = this.hostWindow.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
