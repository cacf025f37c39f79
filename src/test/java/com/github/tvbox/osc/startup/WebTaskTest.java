/*
 * Checks the startup task that serves the app's web page on a loopback HTTP port and opens a
 * WebSocket server beside it. Before each test it waits for that startup to finish, then drives
 * both servers with one OkHttp client. Addresses pushed through the socket or posted to the page's
 * action path are checked to open a detail screen on the push_agent site. The tests read and
 * overwrite the static ports in LocalServer and SocketServer and the servers held in
 * MultiTypeHolder's first and second fields, so the last test ends with a started web server
 * again.
 */
package com.github.tvbox.osc.startup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import unnamed.ApiConfig;
import unnamed.LocalServer;
import unnamed.MultiTypeHolder;
import unnamed.Sites;
import unnamed.SocketServer;

/**
 * WebTask, run at the app's start, puts the page on the local web server and starts the socket
 * server; both move to the next port while theirs is taken.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTaskTest {

    @Rule
    public final Sites sites = new Sites();
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Polls every 50 ms for at most 10 seconds. Only the socket server is awaited; the web server
     * is then reached through MultiTypeHolder and LocalServer.port.
     */
    @Before
    public void waitForServers() throws Exception {
        // WebTask runs on its own startup thread, which the app does not wait for
        long end = System.currentTimeMillis() + 10000;
        while (App.instance.socketServer == null && System.currentTimeMillis() < end) Thread.sleep(50);
        assertNotNull(App.instance.socketServer);
    }

    /**
     * Runs even when a test fails, so a leftover site list cannot leak into the next test.
     */
    @After
    public void clearConfig() {
        // ApiConfig outlives the test: a later test's home starts with no config
        ApiConfig.get().clearSiteList();
    }

    /**
     * Blocking call; each caller closes the Response in try-with-resources to release its
     * connection.
     */
    private Response get(String url) throws Exception {
        return client.newCall(new Request.Builder().url(url).build()).execute();
    }

    /**
     * Gives the exact bytes the server is expected to return for a raw or drawable resource id.
     */
    private static byte[] resource(int id) throws Exception {
        try (InputStream in = App.instance.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void servesThePageFiles() throws Exception {
        String url = MultiTypeHolder.getInstance().getLocalUrl(true);
        assertEquals("http://127.0.0.1:" + LocalServer.port + "/", url);
        // The empty key checks that the bare root serves the same bytes as index.html; the icon
        // comes from a drawable rather than a raw file.
        Map<String, Integer> files = new LinkedHashMap<>();
        files.put("", R.raw.index);
        files.put("index.html", R.raw.index);
        files.put("style.css", R.raw.style);
        files.put("ui.css", R.raw.ui);
        files.put("jquery.js", R.raw.jquery);
        files.put("script.js", R.raw.script);
        files.put("favicon.ico", R.drawable.app_icon);
        for (Map.Entry<String, Integer> file : files.entrySet()) {
            try (Response response = get(url + file.getKey())) {
                assertEquals(file.getKey(), 200, response.code());
                assertArrayEquals(file.getKey(), resource(file.getValue()), response.body().bytes());
            }
        }
        try (Response response = get(url + "jquery.js")) {
            assertEquals("application/x-javascript", response.header("Content-Type"));
            assertTrue(response.body().string().contains("jQuery"));
        }
        try (Response response = get(url + "missing.html")) {
            assertEquals(404, response.code());
        }
        // A second run keeps the servers it finds
        Object server = MultiTypeHolder.getInstance().first;
        new WebTask().create(App.instance);
        assertSame(server, MultiTypeHolder.getInstance().first);
        assertTrue(((LocalServer) server).started);
    }

    @Test
    public void pushedAddressesOpenTheirDetail() throws Exception {
        // The shared ids are this prefix plus 1, 2 and 3, and each path below carries one of them.
        String address = "http://127.0.0.1/share?id=";
        // the third address's video is gone
        sites.routes.put("/push", q -> q.get("ids").equals(address + 3) ? Sites.list() : Sites.list(Sites.vod(q.get("ids"), "Shared", "push", "E1$http://127.0.0.1/s/1.mp4")));
        // The push_agent site's API is the /push route above, so a detail request for a pushed id
        // lands there.
        HomeActivity home = sites.startHome(sites.movieSite("m", 4, "E1$e1"), sites.site("push_agent", 1, sites.base + "/push", null));
        // a video from home plays meanwhile
        DetailActivity playing = Sites.openDetail(home);
        Sites.await(() -> "http://127.0.0.1/v/e1.m3u8".equals(Sites.playing(playing.playFragment)));
        // a plain and a push:// address through the socket, a push://b64: one from the page
        WebSocket socket = client.newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + SocketServer.port + "/").build(), new WebSocketListener() {
        });
        // Sent as bare text, with no scheme prefix.
        socket.send(address + 1);
        socket.send("push://" + URLEncoder.encode(address + 2, "UTF-8"));
        // The URL-safe alphabet keeps the payload free of '+' and '/', so it survives as a form
        // value.
        String b64 = Base64.getUrlEncoder().encodeToString((address + 3).getBytes(StandardCharsets.UTF_8));
        try (Response response = client.newCall(new Request.Builder().url(MultiTypeHolder.getInstance().getLocalUrl(true) + "action")
                .post(new FormBody.Builder().add("message", "push://b64:" + b64).build()).build()).execute()) {
            assertEquals("ok", response.body().string());
        }
        List<Intent> opened = new ArrayList<>();
        // Drains every activity started from home until three have arrived; their order is not
        // fixed, which is why the ids are compared as a set.
        Sites.await(() -> {
            for (Intent intent; (intent = Shadows.shadowOf(home).getNextStartedActivity()) != null; ) opened.add(intent);
            return opened.size() == 3;
        });
        // Close code 1000 is the normal closure.
        socket.close(1000, null);
        Set<String> ids = new HashSet<>();
        for (Intent intent : opened) {
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("push_agent", intent.getStringExtra("sourceKey"));
            ids.add(intent.getStringExtra("id"));
        }
        assertEquals(new HashSet<>(Arrays.asList(address + 1, address + 2, address + 3)), ids);
        // the detail loads through the push_agent site and plays; the video from home plays on
        Intent shared = opened.stream().filter(intent -> !intent.getStringExtra("id").equals(address + 3)).findFirst().get();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shared).setup().get();
        Sites.await(() -> detail.playFragment != null && Sites.playing(detail.playFragment) != null);
        assertEquals("http://127.0.0.1/s/1.mp4", detail.playFragment.currentUrl);
        // Shows that the detail was fetched through the push route with the pushed id as ids.
        assertTrue(sites.requests.contains("/push?ac=detail&ids=" + shared.getStringExtra("id")));
        assertEquals("http://127.0.0.1/v/e1.m3u8", Sites.playing(playing.playFragment));
        // the gone video's detail says so
        Intent gone = opened.stream().filter(intent -> intent.getStringExtra("id").equals(address + 3)).findFirst().get();
        DetailActivity empty = Robolectric.buildActivity(DetailActivity.class, gone).setup().get();
        Sites.await(() -> empty.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertNull(empty.playFragment);
    }

    @Test
    public void takenPortMovesToTheNext() throws Exception {
        // Both running servers are stopped first so that plain ServerSocket binds can take their
        // ports.
        MultiTypeHolder holder = MultiTypeHolder.getInstance();
        ((LocalServer) holder.first).stop();
        ((SocketServer) holder.second).stop();
        int webPort = LocalServer.port;
        int socketPort = SocketServer.port;
        InetAddress localhost = InetAddress.getByName("127.0.0.1");
        try (ServerSocket takenWeb = new ServerSocket(webPort, 1, localhost); ServerSocket takenSocket = new ServerSocket(socketPort, 1, localhost)) {
            // Clearing the fields makes WebTask build new servers; the first test shows that
            // servers already present are kept.
            holder.first = null;
            holder.second = null;
            new WebTask().create(App.instance);
            // Each server moves up by exactly one port, e.g. 9978 taken gives 9979.
            assertEquals(webPort + 1, LocalServer.port);
            assertEquals(socketPort + 1, SocketServer.port);
            // The app's socket server field and the holder point to the same new object.
            assertSame(holder.second, App.instance.socketServer);
            try (Response response = get(holder.getLocalUrl(true))) {
                assertEquals(200, response.code());
            }
        }
        // With 9998 taken there is no port left: the stopped server stays and the port is 9999
        ((LocalServer) holder.first).stop();
        try (ServerSocket taken = new ServerSocket(9998, 1, localhost)) {
            // Sets the starting port directly so that WebTask tries 9998 first.
            LocalServer.port = 9998;
            holder.first = null;
            new WebTask().create(App.instance);
            assertEquals(9999, LocalServer.port);
            assertFalse(((LocalServer) holder.first).started);
        }
        // The server on webPort + 1 was stopped above, so that port is free again and the last run
        // ends with a started web server.
        LocalServer.port = webPort + 1;
        holder.first = null;
        new WebTask().create(App.instance);
        assertTrue(((LocalServer) holder.first).started);
    }
}
