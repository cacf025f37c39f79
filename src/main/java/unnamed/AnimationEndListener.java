/*
 * Runs when the floating controller's hide animation ends, then sets the top or bottom bar to
 * GONE. The callbacks' target must be a VodFlowController.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.github.tvbox.osc.player.controller.VodFlowController;

/**
 * Ends the floating controller's hide animations: kind 0 hides the top bar, kind 1 the bottom bar.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final VodPlaybackCallbacks callbacks;
    public final int kind;

    public AnimationEndListener(VodPlaybackCallbacks callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        VodFlowController controller = (VodFlowController) this.callbacks.target;
        if (this.kind == 0) {
            controller.topBar.setVisibility(View.GONE);
        } else {
            controller.bottomBar.setVisibility(View.GONE);
        }
    }
}
