// Plain stand-in for DanmakuFlameMaster's DanmakuView (not served): a view that draws nothing and
// keeps the flags and the draw handler its callers read.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DanmakuHandler;

public class DanmakuView extends View {
    public boolean danmakuVisible;
    public boolean clearFlag;
    public DanmakuHandler handler;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Prepares the view: creates its draw handler, which is then ready. */
    public void prepare() {
        if (handler == null) handler = new DanmakuHandler();
        handler.prepared = true;
    }
}
