/*
 * Handles DriveEditDialog's two buttons. Cancel closes the dialog. Save trims the name and address
 * and refuses either one empty with a toast. It then packs url, initPath and password into a JSON
 * config, and either inserts a new ALISTWEB drive or updates the dialog's existing drive before
 * closing.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.R;
import com.google.gson.JsonObject;

/**
 * DriveEditDialog's buttons: kind 0 saves the drive, kind 1 cancels.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final DriveEditDialog dialog;
    public final int kind;

    public ButtonClickListener(DriveEditDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            dialog.dismiss();
            return;
        }
        String name = dialog.nameInput.getText().toString().trim();
        String url = dialog.urlInput.getText().toString().trim();
        if (name.isEmpty()) {
            ToastHelper.show(dialog.getContext().getString(R.string.drive_name_empty));
            return;
        }
        if (url.isEmpty()) {
            ToastHelper.show(dialog.getContext().getString(R.string.drive_url_empty));
            return;
        }
        JsonObject config = new JsonObject();
        config.addProperty("url", url);
        config.addProperty("initPath", dialog.initPathInput.getText().toString().trim());
        // Unlike the other fields, the password is not trimmed, so leading or trailing spaces are
        // kept.
        config.addProperty("password", dialog.passwordInput.getText().toString());
        // A null drive means the dialog was opened to add a new one.
        if (dialog.drive == null) {
            BooleanUtils.insertDrive(name, DriveType.ALISTWEB, config);
        } else {
            dialog.drive.name = name;
            // Only the name and config change; the id stays, so update rewrites the same row.
            dialog.drive.configJson = config.toString();
            AppDatabase.getDatabase().storageDriveDao().update(dialog.drive);
        }
        dialog.dismiss();
    }
}
