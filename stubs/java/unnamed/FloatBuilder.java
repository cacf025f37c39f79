package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.data.FloatConfig;

/**
 * Plain stand-in for EasyFloat's EasyFloat.Builder (not served; the window is a plain frame holding the layout view),
 * merged by kind as the code uses it: its config, show, and the overlay-permission result; kind 24
 * is the WebVTT subtitle decoder (gives no cues, as the other subtitle stand-ins), kind 17 a
 * loading dialog's cancel listener (the dialog is already gone; nothing more is known of it).
 */
public class FloatBuilder implements SubtitleDecoder, LoadingListener {

    public final int kind;
    public final Object owner, target;
    public final boolean flag;
    public Object config = new FloatConfig();
    public boolean shown;
    // the floating window: it holds the config's layout view at that view's size
    public FrameLayout window;
    public String deniedReason;

    public FloatBuilder(int kind) {
        this(null, kind, null, false);
    }

    public FloatBuilder(Object owner, int kind, Object target, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public void show() {
        this.shown = true;
        FloatConfig floatConfig = (FloatConfig) this.config;
        if (this.owner instanceof Context && floatConfig.getLayoutView() != null) {
            this.window = new FrameLayout((Context) this.owner);
            ViewGroup.LayoutParams size = floatConfig.getLayoutView().getLayoutParams();
            this.window.setLayoutParams(size == null ? new ViewGroup.LayoutParams(-2, -2) : new ViewGroup.LayoutParams(size.width, size.height));
            this.window.addView(floatConfig.getLayoutView());
            if (floatConfig.getInvokeView() != null) {
                floatConfig.getInvokeView().bindView(this.window);
            }
        }
    }

    public void onGranted() {
        show();
    }

    public void onDenied(String reason) {
        this.deniedReason = reason;
    }

    @Override
    public void onCancel() {
    }
}
