/*
 * Turns light navigation bar styling on or off for the host window, whatever the method name
 * suggests.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class WindowFullscreenController extends WindowCallbackBase {
    @Override // unnamed.WindowCallbackBase
    public final void setFullscreen(boolean isLight) {
        if (isLight) {
            Window window = this.hostWindow;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            addWindowFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            return;
        }
        // Turning the style on also clears translucent navigation and lets the window draw system
        // bar backgrounds, which the light flag needs. Turning it off only drops the light flag
        // and leaves those window flags set.
        removeWindowFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    public WindowFullscreenController(Window window, KeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
