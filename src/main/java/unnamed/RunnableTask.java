package unnamed;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * A Runnable whose kind picks the work done with target and arg: 17 plays the address arg for the
 * live screen of the LivePlayListener target.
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
        switch (kind) {
            case 17: {
                LivePlayActivity activity = ((LivePlayListener) target).activity;
                activity.videoView.release();
                activity.videoView.setUrl((String) arg);
                activity.videoView.start();
                return;
            }
            default:
                return;
        }
    }
}
