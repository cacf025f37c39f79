package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.github.tvbox.osc.R;

/**
 * Asks for a live source: its address and a name; clear, confirm and a storage-permission button.
 */
public class InputDialog extends Dialog {

    public final EditText urlText;
    public final EditText titleText;

    public InputDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_input);
        urlText = findViewById(R.id.input);
        titleText = findViewById(R.id.inputName);
        // One listener class serves all three buttons; the kind picks the action: 0 clear, 1
        // submit, 2 permission.
        findViewById(R.id.inputClear).setOnClickListener(new InputDialogClickListener(this, 0));
        findViewById(R.id.inputSubmit).setOnClickListener(new InputDialogClickListener(this, 1));
        findViewById(R.id.storagePermission).setOnClickListener(new InputDialogClickListener(this, 2));
    }
}
