package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for DanmakuFlameMaster's DrawHandler (not served): its prepared and paused state.
 */
public class DanmakuHandler extends Handler {

    public boolean paused;
    public boolean 切购免切买免全勿 = true;

    public DanmakuHandler(Looper looper) {
        super(looper);
    }

    public void resume() {
        this.paused = false;
    }
}
