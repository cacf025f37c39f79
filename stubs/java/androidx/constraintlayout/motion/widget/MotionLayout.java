package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for ConstraintLayout 2's MotionLayout (aapt 1 cannot read ConstraintLayout 2's resources): only the
 * pending-state cache that LayoutRefreshRunnable applies; this layout has no motion states to apply.
 */
public class MotionLayout extends FrameLayout {
    public final StateCache stateCache = new StateCache();

    public MotionLayout(Context context) {
        super(context);
    }

    public static final class StateCache {
        /**
         * Empty here; MotionLayout's own StateCache applies the saved states and progress.
         */
        public void apply() {
        }
    }
}
