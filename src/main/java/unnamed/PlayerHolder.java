package unnamed;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.PlayActivity;

/**
 * The play screen as the owner of its floating window and of the floating controller's listener
 * (PlayerEventListener kind 20): the screen and the video it plays.
 */
public class PlayerHolder {
    /**
     * Both fields are fixed at construction, so the holder never changes screen or video.
     */
    public final PlayActivity activity;
    public final VodInfo info;

    public PlayerHolder(PlayActivity activity, VodInfo info) {
        this.activity = activity;
        this.info = info;
    }
}
