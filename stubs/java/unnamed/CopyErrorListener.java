/*
 * Does nothing on click when no clipboard service is returned; otherwise the toast follows the
 * copy.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.R;

/**
 * Stand-in for CustomActivityOnCrash's copy button listener of DefaultErrorActivity (private there): copies the
 * error details of the activity's intent to the clipboard.
 */
public final class CopyErrorListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public CopyErrorListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String details = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this.activity, this.activity.getIntent());
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(this.activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), details));
            Toast.makeText(this.activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
