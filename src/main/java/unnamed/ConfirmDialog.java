package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.github.tvbox.osc.R;

/**
 * The confirm dialog a controller long press opens; longPressMode is set before show().
 */
public class ConfirmDialog extends Dialog {
    public boolean longPressMode;

    /**
     * longPressMode starts false.
     */
    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code with no layout file. The message is the dialog's only content.
        TextView message = new TextView(getContext());
        message.setText(R.string.vod_confirm_message);
        setContentView(message);
    }
}
