/*
 * Shared click listener whose integer action picks both how the stored target is cast and what the
 * click does. Action 0 treats the target as the crash-report activity and opens a dialog listing
 * the error details carried by that activity's intent, with close and copy buttons. Every other
 * action treats the target as a date picker and toggles the clicked header button.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.R;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.internal.CheckableImageButton;

public final class ErrorActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ErrorActivityClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // The target must match the action: a mismatched pair fails with a ClassCastException at
        // the cast, before any UI change.
        switch (this.action) {
            case 0:
                DefaultErrorActivity activity = (DefaultErrorActivity) obj;

                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                dialog.setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(
                        activity, activity.getIntent()
                ));
                // A null listener leaves only the dialog's default behaviour, so the close button
                // just dismisses it.
                dialog.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null);
                // The copy button passes the activity to CopyErrorListener with code 1, which
                // chooses that listener's copy branch.
                dialog.setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new CopyErrorListener(activity, 1));
                // The message view is looked up only after show(), because the dialog's views
                // exist only once it is shown; the lookup can return null, hence the check.
                TextView textView = (TextView) dialog.show().findViewById(android.R.id.message);
                if (textView != null) {
                    // The size is in pixels, matching getDimension, which already
                    // returns pixels.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }

                return;
            default:
                // The picker's header toggle: the rest of its work (confirm button, description, page
                // switch) is private to MaterialDatePicker.
                MaterialDatePicker picker = (MaterialDatePicker) obj;
                ((CheckableImageButton) view).toggle();
                return;
        }
    }
}
