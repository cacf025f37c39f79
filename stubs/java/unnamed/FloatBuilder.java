package unnamed;

import com.lzf.easyfloat.data.FloatConfig;

/**
 * Plain stand-in for EasyFloat's EasyFloat.Builder (not served; no floating window is drawn),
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
