package unnamed;

import android.view.MotionEvent;
import android.view.WindowManager;

import com.lzf.easyfloat.widget.ParentFrameLayout;

/**
 * Plain stand-in for EasyFloat's TouchUtils (not served): drags a floating window inside the
 * screen bounds.
 */
public class TouchUtils {

    public float lastX, lastY;

    public void prepareTouch(ParentFrameLayout layout, WindowManager.LayoutParams params) {
    }

    public void applyPosition(ParentFrameLayout layout, WindowManager.LayoutParams params, WindowManager manager) {
        manager.updateViewLayout(layout, params);
    }

    public void handle(ParentFrameLayout layout, ParentFrameLayout floatingLayout, MotionEvent event, int maxX, int maxY) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && layout.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) layout.getLayoutParams();
            params.x = Math.max(0, Math.min(maxX, params.x + (int) (event.getRawX() - lastX)));
            params.y = Math.max(0, Math.min(maxY, params.y + (int) (event.getRawY() - lastY)));
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
    }
}
