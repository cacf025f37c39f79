package unnamed;

import android.view.Window;

public final class WindowFullscreenController extends WindowCallbackBase {
    @Override // unnamed.WindowCallbackBase
    public final void setFullscreen(boolean z) {
        // Entering fullscreen clears window flag 0x08000000 and sets 0x80000000 before adding flag
        // 16. Leaving only removes flag 16.
        if (z) {
            Window window = this.hostWindow;
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            addWindowFlag(16);
            return;
        }
        removeWindowFlag(16);
    }

    public WindowFullscreenController(Window window, KeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
