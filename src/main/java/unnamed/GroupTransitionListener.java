/*
 * Keeps a ViewGroup's layout suppression in step with a transition's lifecycle. Layout is
 * unsuppressed on cancel, on pause and on an end that follows no cancel, and suppressed again on
 * resume.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

public final class GroupTransitionListener extends AbstractTransitionListener {
  public final ViewGroup group;
  /**
   * Set on cancel so that the later end callback skips a second unsuppress.
   */
  public boolean canceled = false;

  public GroupTransitionListener(ViewGroup group) {
    this.group = group;
  }

  @Override
  public final void onTransitionCancel(Transition transition) {
    this.group.suppressLayout(false);
    this.canceled = true;
  }

  @Override
  public final void onTransitionEnd(Transition transition) {
    if (!canceled) this.group.suppressLayout(false);
    // Detaches after the end, so this listener reacts to a single run of the transition.
    transition.removeListener(this);
  }

  @Override
  public final void onTransitionPause(Transition transition) {
    this.group.suppressLayout(false);
  }

  @Override
  public final void onTransitionResume(Transition transition) {
    this.group.suppressLayout(true);
  }
}
