package unnamed;

import com.github.tvbox.osc.ui.activity.PlayActivity;

/**
 * The play screen as the owner of a floating window whose close stops its controller
 * (BackupTask case 0).
 */
public class RendererManager {
    /**
     * The screen whose controller stops when its floating window closes.
     */
    public final PlayActivity player;

    public RendererManager(PlayActivity player) {
        this.player = player;
    }
}
