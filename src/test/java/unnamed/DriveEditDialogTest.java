/*
 * Drives the drive form dialog through its real entry points. Setup clears the database, starts
 * home, clicks its drive button and builds the drives activity from the intent that click started.
 * Tests read the storageDrive table with SQL to check what confirm saved, including the type
 * ordinal and a JSON config holding url, initPath and password, and they check the list row text
 * after idling. Further tests show that a malformed config fills fields only up to the first bad
 * value, that cancel saves nothing, and that confirming with an empty name keeps the form open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.StorageDrive;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The drive form, from the home's drives button: the drives screen's add button and a drive's row
 * open it; it saves through the drive store.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveEditDialogTest {

    private ActivityController<HomeActivity> home;
    private DriveActivity drives;

    @Before
    public void setUp() {
        // Clearing every table first makes the row count and the single-row check independent of
        // earlier tests.
        AppDatabase.getDatabase().clearAllTables();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.driveButton).performClick();
        drives = Robolectric.buildActivity(DriveActivity.class, Shadows.shadowOf(home.get()).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        // Home is driven through to destroyed so its activity does not outlive the test.
        home.pause().stop().destroy();
    }

    private static DriveEditDialog open(View view) {
        view.performClick();
        // The latest dialog is the one this click just opened.
        return (DriveEditDialog) ShadowDialog.getLatestDialog();
    }

    private View row(int position) {
        return Sites.item(drives.findViewById(R.id.list), position);
    }

    private static String[] onlyDrive() {
        // Reads the raw row through the open helper, so the check covers what was actually stored;
        // exactly one row must exist.
        Cursor cursor = AppDatabase.getDatabase().getOpenHelper().getReadableDatabase().query("select name, type, configJson from storageDrive");
        try {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)};
        } finally {
            cursor.close();
        }
    }

    private static int driveCount() {
        Cursor cursor = AppDatabase.getDatabase().getOpenHelper().getReadableDatabase().query("select count(*) from storageDrive");
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    @Test
    public void newDriveIsSavedAndListedAndItsRowEditsIt() {
        DriveEditDialog dialog = open(drives.findViewById(R.id.addDrive));
        assertEquals("", dialog.nameInput.getText().toString());
        assertEquals("", dialog.urlInput.getText().toString());
        // A new form opens with empty fields and focus on the name.
        assertTrue(dialog.nameInput.hasFocus());

        dialog.nameInput.setText("NAS");
        dialog.urlInput.setText("http://127.0.0.1:5244/");
        dialog.initPathInput.setText("/movies");
        dialog.passwordInput.setText("pw");
        dialog.findViewById(R.id.btnConfirm).performClick();

        assertFalse(dialog.isShowing());
        String[] row = onlyDrive();
        assertEquals("NAS", row[0]);
        // Read as text, the type column equals the ALISTWEB ordinal written out as a number.
        assertEquals(String.valueOf(DriveType.ALISTWEB.ordinal()), row[1]);
        JsonObject config = JsonParser.parseString(row[2]).getAsJsonObject();
        assertEquals("http://127.0.0.1:5244/", config.get("url").getAsString());
        assertEquals("/movies", config.get("initPath").getAsString());
        assertEquals("pw", config.get("password").getAsString());

        // the saved drive shows at once; its row opens the form filled, and confirming updates it
        ShadowLooper.idleMainLooper();
        // Idling lets the posted list refresh run before row 0 is read.
        assertEquals("NAS", ((TextView) row(0)).getText().toString());
        DriveEditDialog edit = open(row(0));
        assertEquals("NAS", edit.nameInput.getText().toString());
        assertEquals("http://127.0.0.1:5244/", edit.urlInput.getText().toString());
        assertEquals("/movies", edit.initPathInput.getText().toString());
        assertEquals("pw", edit.passwordInput.getText().toString());
        edit.nameInput.setText("Office");
        edit.findViewById(R.id.btnConfirm).performClick();
        assertFalse(edit.isShowing());
        // The edit updates the same row rather than adding one, since onlyDrive still finds
        // exactly one.
        assertEquals("Office", onlyDrive()[0]);
        ShadowLooper.idleMainLooper();
        assertEquals("Office", ((TextView) row(0)).getText().toString());
    }

    @Test
    public void malformedConfigLeavesUnfilledFieldsEmpty() {
        StorageDrive drive = new StorageDrive();
        drive.name = "Broken";
        // url fills, then initPath is not a string and the rest is skipped.
        drive.configJson = "{\"url\":\"http://127.0.0.1/\",\"initPath\":{},\"password\":\"pw\"}";
        // Built directly from the activity and an unsaved drive, without going through the list.
        DriveEditDialog dialog = new DriveEditDialog(drives, drive);
        dialog.show();
        assertEquals("Broken", dialog.nameInput.getText().toString());
        assertEquals("http://127.0.0.1/", dialog.urlInput.getText().toString());
        assertEquals("", dialog.initPathInput.getText().toString());
        assertEquals("", dialog.passwordInput.getText().toString());

        // Text that is not JSON fills no config field, while the name still comes from the drive.
        drive.configJson = "not json";
        DriveEditDialog second = new DriveEditDialog(drives, drive);
        second.show();
        assertEquals("Broken", second.nameInput.getText().toString());
        assertEquals("", second.urlInput.getText().toString());
    }

    @Test
    public void cancelClosesWithoutSaving() {
        DriveEditDialog dialog = open(drives.findViewById(R.id.addDrive));
        dialog.nameInput.setText("NAS");
        dialog.urlInput.setText("http://127.0.0.1/");
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel leaves the table empty, so no row was written.
        assertEquals(0, driveCount());
    }

    @Test
    public void confirmWithoutNameKeepsTheFormOpen() {
        DriveEditDialog dialog = open(drives.findViewById(R.id.addDrive));
        dialog.urlInput.setText("http://127.0.0.1/");
        dialog.findViewById(R.id.btnConfirm).performClick();
        // Without a name, confirm neither closes the form nor saves.
        assertTrue(dialog.isShowing());
        assertEquals(0, driveCount());
    }
}
