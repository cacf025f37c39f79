/*
 * Applies the given MotionLayout's stateCache when run, so the step can be queued as a Runnable.
 * The selector is stored, but every value reaches the same call.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class LayoutRefreshRunnable implements Runnable {

    public final int selector;
    public final MotionLayout layout;

    public LayoutRefreshRunnable(int selector, MotionLayout layout) {
        this.selector = selector;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                this.layout.stateCache.apply();
                break;
            default:
                this.layout.stateCache.apply();
                break;
        }
    }
}
