/*
 * Largest x and y are display size minus layout size, or 0 without a layout.
 */
package unnamed;

import android.view.WindowManager;

import com.lzf.easyfloat.widget.ParentFrameLayout;

/**
 * Plain stand-in for EasyFloat's FloatingWindowHelper (not served): one floating window's layout,
 * params and touch handling.
 */
public class FloatWindow {

    public TouchUtils touchUtils;
    public ParentFrameLayout layout;
    public WindowManager.LayoutParams params;
    public WindowManager windowManager;

    public boolean isReady() {
        return layout != null;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return params;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public int getMaxX() {
        return layout == null ? 0 : layout.getResources().getDisplayMetrics().widthPixels - layout.getWidth();
    }

    public int getMaxY() {
        return layout == null ? 0 : layout.getResources().getDisplayMetrics().heightPixels - layout.getHeight();
    }
}
