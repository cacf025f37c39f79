// Plain stand-in for DanmakuFlameMaster's DrawHandler (not served): keeps the paused and prepared
// flags; messages sent to it draw nothing.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class DanmakuHandler extends Handler {
    public boolean paused;
    public boolean 切购免切买免全勿;

    public DanmakuHandler() {
        super(Looper.getMainLooper());
    }

    public void resume() {
        paused = false;
    }
}
