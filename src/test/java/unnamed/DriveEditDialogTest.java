package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.StorageDrive;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The drive form over the home screen, saving through the drive store.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveEditDialogTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        AppDatabase.getDatabase().clearAllTables();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private DriveEditDialog open(StorageDrive drive) {
        DriveEditDialog dialog = new DriveEditDialog(home, drive);
        dialog.show();
        return dialog;
    }

    private static String[] onlyDrive() {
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
    public void newDriveOpensEmptyAndConfirmSavesIt() {
        DriveEditDialog dialog = open(null);
        assertEquals("", dialog.nameInput.getText().toString());
        assertEquals("", dialog.urlInput.getText().toString());
        assertTrue(dialog.nameInput.hasFocus());

        dialog.nameInput.setText("NAS");
        dialog.urlInput.setText("http://127.0.0.1:5244/");
        dialog.initPathInput.setText("/movies");
        dialog.passwordInput.setText("pw");
        dialog.findViewById(R.id.btnConfirm).performClick();

        assertFalse(dialog.isShowing());
        String[] row = onlyDrive();
        assertEquals("NAS", row[0]);
        assertEquals(String.valueOf(DriveType.ALISTWEB.ordinal()), row[1]);
        JsonObject config = JsonParser.parseString(row[2]).getAsJsonObject();
        assertEquals("http://127.0.0.1:5244/", config.get("url").getAsString());
        assertEquals("/movies", config.get("initPath").getAsString());
        assertEquals("pw", config.get("password").getAsString());
    }

    @Test
    public void existingDriveOpensFilledAndConfirmUpdatesIt() {
        JsonObject config = new JsonObject();
        config.addProperty("url", "http://127.0.0.1:5244/");
        config.addProperty("initPath", "/tv");
        config.addProperty("password", "secret");
        BooleanUtils.insertDrive("Home", DriveType.ALISTWEB, config);
        StorageDrive drive = new StorageDrive();
        drive.id = 1;
        drive.name = "Home";
        drive.type = DriveType.ALISTWEB.ordinal();
        drive.configJson = config.toString();

        DriveEditDialog dialog = open(drive);
        assertEquals("Home", dialog.nameInput.getText().toString());
        assertEquals("http://127.0.0.1:5244/", dialog.urlInput.getText().toString());
        assertEquals("/tv", dialog.initPathInput.getText().toString());
        assertEquals("secret", dialog.passwordInput.getText().toString());

        dialog.nameInput.setText("Office");
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Office", onlyDrive()[0]);
    }

    @Test
    public void malformedConfigLeavesUnfilledFieldsEmpty() {
        StorageDrive drive = new StorageDrive();
        drive.name = "Broken";
        // url fills, then initPath is not a string and the rest is skipped.
        drive.configJson = "{\"url\":\"http://127.0.0.1/\",\"initPath\":{},\"password\":\"pw\"}";
        DriveEditDialog dialog = open(drive);
        assertEquals("Broken", dialog.nameInput.getText().toString());
        assertEquals("http://127.0.0.1/", dialog.urlInput.getText().toString());
        assertEquals("", dialog.initPathInput.getText().toString());
        assertEquals("", dialog.passwordInput.getText().toString());

        drive.configJson = "not json";
        DriveEditDialog second = open(drive);
        assertEquals("Broken", second.nameInput.getText().toString());
        assertEquals("", second.urlInput.getText().toString());
    }

    @Test
    public void cancelClosesWithoutSaving() {
        DriveEditDialog dialog = open(null);
        dialog.nameInput.setText("NAS");
        dialog.urlInput.setText("http://127.0.0.1/");
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, driveCount());
    }

    @Test
    public void confirmWithoutNameKeepsTheFormOpen() {
        DriveEditDialog dialog = open(null);
        dialog.urlInput.setText("http://127.0.0.1/");
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(0, driveCount());
    }
}
