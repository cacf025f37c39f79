/*
 * Adapts Transition.TransitionListener so subclasses override only the one-argument callbacks, all
 * of which default to doing nothing.
 */
package unnamed;

import androidx.transition.Transition;

public abstract class AbstractTransitionListener implements Transition.TransitionListener {
    /**
     * Final, so the isReverse flag is dropped and subclasses see start and end only through the
     * one-argument methods.
     */
    public final void onTransitionEnd(Transition transition, boolean isReverse) {
        onTransitionEnd(transition);
    }

    public final void onTransitionStart(Transition transition, boolean isReverse) {
        onTransitionStart(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }
}
