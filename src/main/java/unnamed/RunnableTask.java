package unnamed;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * Work posted by several classes, chosen by kind: 11 takes a draw listener off its view's tree
 * observer; 13 and 17 play the address arg for the live screen of the target (13: a MultiTypeHolder
 * whose second is a LivePlayClickListener; 17: a LivePlayListener).
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public RunnableTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        switch (this.kind) {
            case 11:
                // A draw listener cannot leave its tree observer inside onDraw, so it leaves from here.
                DrawRefreshListener listener = (DrawRefreshListener) this.target;
                // target supplies the view and arg must be the listener that was added to it.
                listener.target.getViewTreeObserver().removeOnDrawListener((DrawRefreshListener) this.arg);
                return;
            case 13: {
                LivePlayActivity activity = ((LivePlayClickListener) ((MultiTypeHolder) this.target).second).activity;
                // The old stream is released before the new address is set and started.
                activity.videoView.release();
                // arg must be the address as a String, or the cast throws.
                activity.videoView.setUrl((String) this.arg);
                activity.videoView.start();
                return;
            }
            case 17: {
                LivePlayActivity activity = ((LivePlayListener) this.target).activity;
                // Same release, set, start order as case 13, reached through a LivePlayListener.
                activity.videoView.release();
                activity.videoView.setUrl((String) this.arg);
                activity.videoView.start();
                return;
            }
            default:
                return;
        }
    }
}
