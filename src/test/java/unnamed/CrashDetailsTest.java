/*
 * Opens the crash library's default error activity with a built config and a stack trace in its
 * intent extras, runs the click listener on a plain view, and checks the dialog it shows. The
 * dialog must be an appcompat AlertDialog. Its message must hold the trace and the build version
 * line, shown in the library's details text size, with close as the positive button and copy as
 * the neutral one, both labelled from the library's strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The crash screen's error details button shows the details with close and copy buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashDetailsTest {

    @Test
    public void errorDetailsButtonShowsTheDetailsWithCloseAndCopy() {
        // The extras use the library's own key names, under which the activity looks for its
        // config and trace.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DefaultErrorActivity.class);
        intent.putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get());
        intent.putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom");
        DefaultErrorActivity activity = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();

        // The listener is built on the activity with argument 0 and clicked with a fresh view,
        // bypassing the screen's own button.
        new ErrorActivityClickListener(activity, 0).onClick(new View(activity));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("java.lang.IllegalStateException: boom"));
        assertTrue(message.getText().toString().contains("Build version: 1.0.0"));
        // The 0.01 tolerance absorbs float rounding between the dimension resource and the text
        // size that was set.
        assertEquals(activity.getResources().getDimension(cat.ereza.customactivityoncrash.R.dimen.customactivityoncrash_error_activity_error_details_text_size), message.getTextSize(), 0.01f);
        AlertDialog alert = (AlertDialog) dialog;
        assertEquals(activity.getString(cat.ereza.customactivityoncrash.R.string.customactivityoncrash_error_activity_error_details_close),
                alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(cat.ereza.customactivityoncrash.R.string.customactivityoncrash_error_activity_error_details_copy),
                alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }
}
