package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.os.Looper;
import android.view.View;

import unnamed.DanmakuHandler;

/**
 * Plain stand-in for DanmakuFlameMaster's DanmakuView (not served; danmaku are not drawn): its
 * draw handler and its show/pause flags.
 */
public class DanmakuView extends View {

    public DanmakuHandler 免免;
    public boolean 完付宝勿购盒;
    public boolean 切完切购全;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Prepares the draw handler. */
    public void 宝勿完完全免购切购() {
        if (this.免免 == null) this.免免 = new DanmakuHandler(Looper.getMainLooper());
    }
}
