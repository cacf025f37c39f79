package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.ralmelia.utils.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
 * The WebDAV backup uploads the app's database to the address in "webdav_sync" and reports
 * success; an unreachable server reports the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTaskTest {

    @Test
    public void uploadsTheDatabaseOverWebDavAndReportsTheOutcome() throws Exception {
        Set<String> folders = new HashSet<>();
        Map<String, byte[]> files = new HashMap<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                switch (request.getMethod()) {
                    case "PROPFIND":
                        return new MockResponse().setResponseCode(folders.contains(path) || files.containsKey(path) ? 207 : 404);
                    case "MKCOL":
                        folders.add(path);
                        return new MockResponse().setResponseCode(201);
                    case "PUT":
                        files.put(path, request.getBody().readByteArray());
                        return new MockResponse().setResponseCode(201);
                    default:
                        files.remove(path);
                        return new MockResponse().setResponseCode(204);
                }
            }
        });
        server.start();
        File database = new File(AppDatabase.getDatabase().getOpenHelper().getWritableDatabase().getPath());

        Cache.put("webdav_sync", "{\"url\":\"" + server.url("/dav/") + "\",\"username\":\"u\",\"password\":\"p\"}");
        new BackupTask(database, 15).run();
        ShadowLooper.idleMainLooper();
        assertEquals("WebDav备份完成！", ShadowToast.getTextOfLatestToast());
        assertTrue(folders.contains("/dav/TVBox/"));
        assertArrayEquals(Files.readAllBytes(database.toPath()), files.get("/dav/TVBox/sqlite"));
        server.shutdown();

        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Cache.put("webdav_sync", "{\"url\":\"http://127.0.0.1:" + port + "/dav/\",\"username\":\"u\",\"password\":\"p\"}");
        new BackupTask(database, 15).run();
        ShadowLooper.idleMainLooper();
        assertEquals("WebDav备份出现一点问题", ShadowToast.getTextOfLatestToast());
    }
}
