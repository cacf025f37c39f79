package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.github.tvbox.osc.R;

/**
 * Shows a message while something loads; its listener hears when it is cancelled.
 */
public class LoadingDialog extends Dialog {

    public LoadingListener listener;
    /**
     * Untyped extra data that the dialog only holds.
     */
    public Object extra;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
    }

    /**
     * The text view comes from dialog_loading, which the constructor sets.
     */
    public void setMessage(String message) {
        ((TextView) findViewById(R.id.loadingMsg)).setText(message);
    }

    /**
     * Replaces any earlier listener; only one listener hears the cancel.
     */
    public void setOnListener(LoadingListener listener) {
        this.listener = listener;
    }
}
