package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

import kotlin.Triple;

/**
 * Replacement for EasyFloat DefaultAnimator's update listener (not served): moves the window to
 * each animated x (horizontal) or y.
 */
public class SnapUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Triple pos;
    public final WindowManager.LayoutParams params;
    public final WindowManager windowManager;
    public final View view;
    public final ValueAnimator animator;
    public final int kind;

    public SnapUpdateListener(Triple pos, WindowManager.LayoutParams params, WindowManager windowManager, View view, ValueAnimator animator, int kind) {
        this.pos = pos;
        this.params = params;
        this.windowManager = windowManager;
        this.view = view;
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        if ((Boolean) pos.getThird()) {
            params.x = value;
        } else {
            params.y = value;
        }
        windowManager.updateViewLayout(view, params);
    }
}
