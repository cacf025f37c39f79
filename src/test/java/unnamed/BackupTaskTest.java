/*
 * Runs a WebDAV backup from the settings screen twice. The first run goes to a MockWebServer whose
 * dispatcher keeps created folders and uploaded files in memory. The second goes to a local port
 * where nothing listens. The first run checks that a TVBox folder was created, that the uploaded
 * sqlite file opens as a database with one watch record, and that the hawk file mentions
 * webdav_sync. The second checks the failure toast. Playing a video from home first puts the watch
 * record in place, and both backUp calls share the settings screen's root view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The WebDAV backup uploads the app's database, with its watch records, and its settings to the
 * address in "webdav_sync" and reports success; an unreachable server reports the failure. Both
 * run from the settings screen's rows, opened from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTaskTest {

    @Rule
    public final Sites sites = new Sites();

    @Test
    public void uploadsTheDatabaseOverWebDavAndReportsTheOutcome() throws Exception {
        // The dispatcher's store: paths of created folders, and uploaded bodies keyed by path.
        Set<String> folders = new HashSet<>();
        Map<String, byte[]> files = new HashMap<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                switch (request.getMethod()) {
                    case "PROPFIND":
                        // PROPFIND answers 207 for a known folder or file and 404 otherwise, so a
                        // fresh server reports the target folder as missing.
                        return new MockResponse().setResponseCode(folders.contains(path) || files.containsKey(path) ? 207 : 404);
                    case "MKCOL":
                        folders.add(path);
                        return new MockResponse().setResponseCode(201);
                    case "PUT":
                        files.put(path, request.getBody().readByteArray());
                        return new MockResponse().setResponseCode(201);
                    // Any other method is handled as a delete: the path is dropped and the reply
                    // is 204.
                    default:
                        files.remove(path);
                        return new MockResponse().setResponseCode(204);
                }
            }
        });
        server.start();
        // a video watched from home is in the watch history
        HomeActivity home = sites.startHome(sites.movieSite("s1", 1, "E1$" + sites.base + "/e1.mp4"));
        PlayFragment played = Sites.openDetail(home).playFragment;
        // The wait ensures playback has started, so the watch record exists before the backup
        // runs.
        Sites.await(() -> Sites.playing(played) != null);
        home.findViewById(R.id.settingButton).performClick();
        // The settings activity is built from the intent the home screen started, as the real
        // click would launch it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = settings.getSupportFragmentManager().findFragmentById(R.id.container).getView();

        // The address ends in /dav/, so the uploads land under /dav/TVBox/.
        backUp(root, server.url("/dav/").toString(), "WebDav备份完成！");
        assertTrue(folders.contains("/dav/TVBox/"));
        // SQLiteDatabase opens databases by path, so the uploaded bytes are first written to a
        // temporary file.
        File upload = File.createTempFile("backup", ".db");
        Files.write(upload.toPath(), files.get("/dav/TVBox/sqlite"));
        try (SQLiteDatabase backup = SQLiteDatabase.openDatabase(upload.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(1, DatabaseUtils.queryNumEntries(backup, "vodRecord"));
        }
        // the settings go up beside it
        assertTrue(new String(files.get("/dav/TVBox/hawk"), "UTF-8").contains("webdav_sync"));
        server.shutdown();

        // Binding port 0 and then closing the socket yields a free local port with no listener, so
        // the second backup cannot connect.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        backUp(root, "http://127.0.0.1:" + port + "/dav/", "WebDav备份出现一点问题");
    }

    // Enters the address in the WebDav row's dialog, starts the backup row and waits for its outcome.
    private static void backUp(View root, String url, String outcome) throws InterruptedException {
        root.findViewById(R.id.webdavText).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view holds three fields in order: address, user and password.
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(url);
        ((EditText) fields.getChildAt(1)).setText("u");
        ((EditText) fields.getChildAt(2)).setText("p");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handling finish before the backup row is clicked.
        ShadowLooper.idleMainLooper();
        root.findViewById(R.id.backupText).performClick();
        // Polls up to 200 times at 50 ms each, about 10 seconds, and stops early once the expected
        // text is the latest toast. Idling on each round lets posted toast calls run.
        for (int i = 0; i < 200 && !outcome.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(outcome, ShadowToast.getTextOfLatestToast());
    }
}
