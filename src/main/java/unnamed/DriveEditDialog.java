/*
 * Edits a storage drive entry in a dialog. It inflates the drive layout, checks that the six
 * required child views exist, then shows the drive name and the URL, initial path and password
 * read from the drive's JSON config. With a null drive the fields start empty.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.StorageDrive;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class DriveEditDialog extends ChooserDialog {

    public EditText nameInput;
    public EditText urlInput;
    public EditText initPathInput;
    public EditText passwordInput;
    /**
     * Stays null for a new entry, because the constructor overwrites it only with a non-null
     * drive.
     */
    public StorageDrive drive = null;

    public DriveEditDialog(Context context, StorageDrive drive) {
        super(context);
        if(drive != null) {
            this.drive = drive;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nameInput = findViewById(R.id.etName);
        urlInput = findViewById(R.id.etUrl);
        initPathInput = findViewById(R.id.etInitPath);
        passwordInput = findViewById(R.id.etPassword);

        // Making the field focusable in touch mode lets requestFocus take effect on touch devices
        // too.
        nameInput.setFocusableInTouchMode(true);
        nameInput.requestFocus();

        if(drive != null) {
            nameInput.setText(drive.name);

            // Malformed JSON, a non-object config or a non-string value throws here and is
            // swallowed. Fields set before the failure keep their text, and the rest stay empty.
            try {
                JsonObject config = JsonParser.parseString(drive.configJson).getAsJsonObject();
                if(config.has("url")) urlInput.setText(config.get("url").getAsString());
                if(config.has("initPath")) initPathInput.setText(config.get("initPath").getAsString());
                if(config.has("password")) passwordInput.setText(config.get("password").getAsString());
            }
            catch (Exception ignore) {}
        }

        // Both buttons use one listener class and are told apart by the second argument, 0 for
        // confirm and 1 for cancel.
        findViewById(R.id.btnConfirm).setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.btnCancel).setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public final DriveDialogBinding createBinding(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alistdrive, null, false);
        // Every required child view must be present; otherwise report the first missing one.
        int id = R.id.btnCancel;
        if ((TextView) ViewLookup.findChildViewById(id, view) != null) {
            id = R.id.btnConfirm;
            if ((TextView) ViewLookup.findChildViewById(id, view) != null) {
                // The layout root must be a FrameLayout, or this cast throws ClassCastException.
                FrameLayout layout = (FrameLayout) view;
                id = R.id.etInitPath;
                if ((EditText) ViewLookup.findChildViewById(id, view) != null) {
                    id = R.id.etName;
                    if ((EditText) ViewLookup.findChildViewById(id, view) != null) {
                        id = R.id.etPassword;
                        if ((EditText) ViewLookup.findChildViewById(id, view) != null) {
                            id = R.id.etUrl;
                            if ((EditText) ViewLookup.findChildViewById(id, view) != null) {
                                return binding = new DriveFrameBinding(layout, 1);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID checked, which is the first one found missing. For example,
        // if cancel, confirm and etInitPath are present, it names etName.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
