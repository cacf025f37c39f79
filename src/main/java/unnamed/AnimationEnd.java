package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.github.tvbox.osc.player.controller.LiveFlowController;

/**
 * Animator listener merged by kind; kind 2 hides the live floating controller's panel once its
 * hide animation ends.
 */
public class AnimationEnd extends AnimatorListenerAdapter {
    public final TaggedHolder holder;
    public final int kind;

    public AnimationEnd(TaggedHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /**
     * kind is not checked: every instance hides hideView.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ((LiveFlowController) this.holder.target).hideView.setVisibility(View.GONE);
    }
}
