package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Stand-in for appcompat's AppCompatDelegateImpl fade-out listener of the action-mode view: when
 * the fade ends the view is gone.
 */
public class PopupListener extends ViewPropertyAnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public PopupListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(View view) {
        view.setVisibility(View.GONE);
    }
}
