/*
 * Reacts to each draw pass of a view tree by posting a RunnableTask, built with code 11 and this
 * listener, through App.post instead of working inside the draw callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.github.tvbox.osc.base.App;

public final class DrawRefreshListener implements ViewTreeObserver.OnDrawListener {

    public final RefreshOwner owner;
    public final View target;

    public DrawRefreshListener(RefreshOwner owner, View target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onDraw() {
        RunnableTask runnable = new RunnableTask(11, this, this);
        App.post(runnable);
    }
}
