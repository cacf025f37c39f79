// Plain stand-in for DanmakuFlameMaster's DanmakuView (not served): a view that draws nothing and
// keeps the flags and the draw handler its callers read (obfuscated names kept).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DanmakuHandler;

public class DanmakuView extends View {
    public boolean 完付宝勿购盒;
    public boolean 切完切购全;
    public DanmakuHandler 免免;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Prepares the view: creates its draw handler, which is then ready. */
    public void 宝勿完完全免购切购() {
        if (免免 == null) 免免 = new DanmakuHandler();
        免免.切购免切买免全勿 = true;
    }
}
