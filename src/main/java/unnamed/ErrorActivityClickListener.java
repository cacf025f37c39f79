package unnamed;

import android.view.View;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.R;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.google.android.material.datepicker.MaterialDatePicker;

/**
 * Click listener for two targets; action 0 expects a DefaultErrorActivity, any other value a
 * MaterialDatePicker, and the cast fails on a mismatch.
 */
public final class ErrorActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ErrorActivityClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                DefaultErrorActivity activity = (DefaultErrorActivity) obj;

                // Shows the crash details from the activity's intent, with a close button and a
                // copy button.
                ErrorDetailsDialog dialog = new ErrorDetailsDialog(activity);
                dialog.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                dialog.setMessage(ErrorFormatter.formatErrorDetails(
                        activity, activity.getIntent()
                ));
                dialog.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null);
                dialog.setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new CopyErrorListener(activity, 1));
                // The message view exists only after show(), so the lookup comes after it; a null
                // result skips the text resize.
                TextView textView = (TextView) dialog.show().findViewById(android.R.id.message);
                if (textView != null) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching getDimension, which already
                    // returns pixels.
                    textView.setTextSize(0, activity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }

                return;
            default:
                MaterialDatePicker.勿盒((MaterialDatePicker) obj, view);
                return;
        }
    }
}
