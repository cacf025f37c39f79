package unnamed;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * The live screen as the owner of its floating window (AssetMediaDataSource kind 13 resizes it).
 */
public class LiveHolder {
    public final LivePlayActivity activity;

    /**
     * The live screen whose floating window is resized.
     */
    public LiveHolder(LivePlayActivity activity) {
        this.activity = activity;
    }
}
