// Plain stand-in for DanmakuFlameMaster's DrawHandler (not served): keeps the danmakus-visible and
// prepared flags; messages sent to it draw nothing.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class DanmakuHandler extends Handler {
    public boolean danmakusVisible;
    public boolean prepared;

    public DanmakuHandler() {
        super(Looper.getMainLooper());
    }

    public void hideDanmakus() {
        danmakusVisible = false;
    }
}
