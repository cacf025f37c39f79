package unnamed;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * Hides a panel of the live screen when its timer runs out: kind 0 the channel and EPG panel, any
 * other kind the settings panel.
 */
public final class HideControlsTask implements Runnable {
    public final LivePlayActivity activity;
    public final int kind;

    public HideControlsTask(LivePlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 hides the channel and EPG panels together; any other value, not only 1, hides the
        // settings panel.
        if (kind == 0) {
            activity.channelPanel.setVisibility(View.GONE);
            activity.epgPanel.setVisibility(View.GONE);
        } else {
            activity.settingPanel.setVisibility(View.GONE);
        }
    }
}
