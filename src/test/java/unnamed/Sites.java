package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** Sites served on 127.0.0.1 from data the test makes, their config, and the bus's events. */
public class Sites extends ExternalResource {

    public HttpServer server;
    public String base;
    /**
     * Filled on the thread that posts to the bus; tests read it with poll timeouts.
     */
    public final LinkedBlockingQueue<OptionCode> events = new LinkedBlockingQueue<>();
    /** Each request as path?query (decoded). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Each path's answer to its query parameters; null answers 404. */
    public final Map<String, Function<Map<String, String>, String>> routes = new ConcurrentHashMap<>();
    /** The config's parse addresses (JSON objects, comma-separated). */
    public String parses = "";
    // the home opened here, closed after the test (an open one would still hear the bus)
    public ActivityController<HomeActivity> homeController;

    @Override
    protected void before() throws Exception {
        // the config starts empty, as in a new process
        ApiConfig.get().clearSiteList();
        // No watch history from an earlier test (the database outlives it)
        AppDatabase.getDatabase().clearAllTables();
        // nor its screens, which would still hear the bus's events
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Registered after the reset, so this rule hears the new default bus.
        EventBus.getDefault().register(this);
        // Port 0 lets the system choose a free port; base is built from it once the server has
        // started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool, so a route that blocks, such as /slow, does not hold up other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            Map<String, String> params = new HashMap<>();
            if (query != null) {
                // Split on & before decoding, so an encoded & stays inside its value.
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String path = exchange.getRequestURI().getPath();
            // The logged query is decoded whole, so extend={"token":"t"} appears unescaped; a
            // request without a query logs "path?".
            requests.add(path + "?" + (query == null ? "" : URLDecoder.decode(query, "UTF-8")));
            Function<Map<String, String>, String> route = routes.get(path);
            String body = route == null ? null : route.apply(params);
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body; 0 would mean chunked, so an empty body gets -1. A
            // missing route answers 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** More top-level fields of the config served, each after a comma (",\"epg\":\"…\""). */
    public String configFields = "";

    /** Serves a config of these sites at /config. */
    private void serveConfig(String... sites) {
        // parses and configFields go in as raw JSON; configFields must begin with a comma.
        String config = "{\"spider\":\"\",\"flags\":[\"qq\",\"youku\"],\"parses\":[" + parses + "],\"sites\":[" + String.join(",", sites) + "]" + configFields + "}";
        // The config text is fixed when this is called.
        routes.put("/config", q -> config);
    }

    /** Serves a config of these sites, sets it as the user's API address and loads it. */
    public void loadConfig(String... sites) throws Exception {
        serveConfig(sites);
        ClickFeedback.setCurrentApi(base + "/config");
        ApiConfig.get().loadConfig();
        // Cleared after loading, so tests see only their own requests, not /config.
        requests.clear();
    }

    /**
     * Serves a config of these sites, opens the launcher (HomeActivity) and sets the config's address
     * there the way a user does; returns the home once it has loaded.
     */
    public HomeActivity startHome(String... sites) throws Exception {
        serveConfig(sites);
        return openHome(base + "/config");
    }

    /** Opens the launcher, enters this config address through its settings and waits until the home has loaded. */
    public HomeActivity openHome(String address) throws Exception {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        // Drops the launcher's requests made before the address is entered.
        requests.clear();
        enterApi(home, address);
        // Waits up to 5 s for the home to finish loading.
        await(() -> home.dataLoaded);
        return home;
    }

    /** From the home's settings button, types this address into the source row's dialog and confirms it. */
    public static void enterApi(HomeActivity home, String address) {
        home.findViewById(R.id.settingButton).performClick();
        Intent settings = Shadows.shadowOf(home).getNextStartedActivity();
        // The settings activity built here is not kept; only its source row's dialog is used.
        Robolectric.buildActivity(SettingActivity.class, settings).setup().get().findViewById(R.id.sourceText).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(address);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    public String site(String key, int type, String api, String extra) {
        return "{\"key\":\"" + key + "\",\"name\":\"" + key.toUpperCase() + "\",\"type\":" + type + ",\"api\":\"" + api + "\"" + (extra == null ? "" : "," + extra) + "}";
    }

    public static String vod(String id, String name, String from, String urls) {
        // The play fields appear only when from is given; the cover address carries no port.
        return "{\"vod_id\":\"" + id + "\",\"vod_name\":\"" + name + "\",\"vod_pic\":\"http://127.0.0.1/" + id + ".jpg\""
                + (from == null ? "" : ",\"vod_play_from\":\"" + from + "\",\"vod_play_url\":\"" + urls + "\"") + "}";
    }

    public static String list(String... vods) {
        // Always a single page.
        return "{\"page\":1,\"pagecount\":1,\"list\":[" + String.join(",", vods) + "]}";
    }

    /** A JSON site: a search answers name (id+"0") if it is the keyword; a detail, two episodes. */
    public static Function<Map<String, String>, String> jsonSite(String id, String name) {
        return q -> {
            // The first hit is named like the keyword only if it equals name, otherwise "x"; e.g.
            // jsonSite("1", "Hero") searched for Hero gives 10 "Hero" and 11 "Hero 2".
            if (q.containsKey("wd")) return list(vod(id + "0", q.get("wd").equals(name) ? name : "x", null, null), vod(id + "1", name + " 2", null, null));
            if (q.containsKey("ids")) return list(vod(q.get("ids"), name, "m3u8", "E1$http://127.0.0.1/" + q.get("ids") + "/1.m3u8#E2$http://127.0.0.1/" + q.get("ids") + "/2.m3u8"));
            // Any other query answers 404.
            return null;
        };
    }

    /** A type-0 site: a search answers the keyword (id 70); a detail, "Hero" with two flags. */
    public static String xmlSite(Map<String, String> q) {
        String head = "<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"5.1\"><list page=\"1\" pagecount=\"1\">";
        if (q.containsKey("wd")) return head + "<video><id>70</id><name><![CDATA[" + q.get("wd") + "]]></name></video><video><id>71</id><name>Other</name></video></list></rss>";
        // Only ac=videolist gets a detail; anything else answers 404.
        if (!"videolist".equals(q.get("ac"))) return null;
        return head + "<video><id>" + q.get("ids") + "</id><name><![CDATA[Hero]]></name><pic>http://127.0.0.1/p.jpg</pic>"
                + "<dl><dd flag=\"mp4\"><![CDATA[E1$http://127.0.0.1/x/1.mp4#E2$http://127.0.0.1/x/2.mp4]]></dd><dd flag=\"m3u8\"><![CDATA[Full$http://127.0.0.1/x/a.m3u8]]></dd></dl></video></list></rss>";
    }

    /** A JSON site whose home has one category listing "Movie"; its detail has these episodes (name$id#...) and a cover served
     * here at /v1.jpg, a play id
     * plays at /v/id.m3u8 with this server as its Referer, parsed first if it starts with "parse". */
    public String movieSite(String key, int type, String urls) {
        // Checked in order: ids gives the detail with its cover moved onto this server, t the
        // category list, play the address, anything else the home's classes.
        routes.put("/" + key, q -> q.containsKey("ids") ? list(vod(q.get("ids"), "Movie", "m3u8", urls).replace("pic\":\"http://127.0.0.1", "pic\":\"" + base))
                : q.containsKey("t") ? list(vod("v1", "Movie", null, null))
                : q.containsKey("play") ? "{\"parse\":" + (q.get("play").startsWith("parse") ? 1 : 0) + ",\"url\":\"http://127.0.0.1/v/" + q.get("play") + ".m3u8\",\"header\":{\"Referer\":\"" + base + "\"}}"
                : "{\"class\":[{\"type_id\":\"1\",\"type_name\":\"Films\"}]}");
        return site(key, type, base + "/" + key, null);
    }

    /** Lays the list out on a 800-wide screen and returns its row at this position. */
    public static View item(RecyclerView list, int position) {
        // Rows exist as children only after layout, and getChildAt counts laid-out rows only.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, 2000);
        return list.getChildAt(position);
    }

    /** Clicks the video in the home's first category and opens the detail screen it starts, once its player is in. */
    public static DetailActivity openDetail(HomeActivity home) throws InterruptedException {
        // Index 1 is taken as the home's first category tab.
        SortFragment tab = (SortFragment) home.fragments.get(1);
        await(() -> tab.adapter != null && tab.adapter.getData().size() == 1);
        item(tab.getView().findViewById(R.id.list), 0).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> detail.playFragment != null);
        return detail;
    }

    /** The address the app's engine (IJK) was last given. */
    public static String playing(PlayFragment fragment) {
        // Null until the player exists; the cast expects the IJK engine.
        return fragment.videoView.getMediaPlayer() == null ? null : ((IjkVideoPlayer) fragment.videoView.getMediaPlayer()).mediaPlayer.getDataSource();
    }

    /** Serves these bytes at path (routes answer text only). */
    public void serve(String path, byte[] body) {
        // HttpServer picks the longest matching context, so this path takes precedence over "/"
        // and is neither routed nor logged.
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** Runs the main looper until the condition holds, for 5 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 100 tries of 50 ms make the 5 s; idling each time lets main-thread posts run.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if the condition still does not hold.
        assertTrue(condition.getAsBoolean());
    }

    @Subscribe
    public void on(OptionCode event) {
        events.add(event);
    }

    @Override
    protected void after() {
        EventBus.getDefault().unregister(this);
        // Unregistered first, then the home is destroyed so it stops hearing the bus.
        if (homeController != null) homeController.pause().stop().destroy();
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }
}
