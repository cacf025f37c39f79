package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PushRunnableTest {

    private Sites sites;
    private Sites.Events events;

    @Before
    public void setUp() throws Exception {
        sites = new Sites();
        events = new Sites.Events();
    }

    @After
    public void tearDown() {
        events.close();
        sites.close();
    }

    @Test
    public void pushedLinksLoadTheirDetailThroughThePushAgent() throws Exception {
        String encoded = "push://" + URLEncoder.encode("http://127.0.0.1/share?id=9", "UTF-8");
        String b64 = "push://b64:" + Base64.getUrlEncoder().encodeToString("http://127.0.0.1/share?id=10".getBytes(StandardCharsets.UTF_8));
        sites.routes.put("/json4", q -> {
            if ("pu".equals(q.get("play"))) return "{\"url\":\"" + encoded + "\"}";
            if ("pb".equals(q.get("play"))) return "{\"url\":\"" + b64 + "\"}";
            return "{\"parse\":0,\"url\":\"http://127.0.0.1/v/1.m3u8\"}";
        });
        sites.routes.put("/push", q -> Sites.list(Sites.vod(q.get("ids"), "Shared", "push", "第1集$http://127.0.0.1/s/1.mp4#第2集$http://127.0.0.1/s/2.mp4")));
        sites.loadConfig(sites.site("json4", 4, sites.base + "/json4", null), sites.site("push_agent", 1, sites.base + "/push", null));
        SearchRunner runner = new SearchRunner();

        String[][] cases = {{"pu", "http://127.0.0.1/share?id=9"}, {"pb", "http://127.0.0.1/share?id=10"}};
        for (String[] c : cases) {
            new PushRunnable(runner, "json4", "f", "pk", c[0], "sk").run();
            OptionCode event = events.queue.poll(10, TimeUnit.SECONDS);
            assertEquals(45, event.code);
            Result result = (Result) event.payload;
            assertTrue(result.isSuccess);
            assertEquals("push_agent", result.sourceKey);
            Movie.Video video = result.movie.videoList.get(0);
            assertEquals(c[1], video.id);
            // Its episodes play through the push_agent site again.
            assertEquals("push_agent://http://127.0.0.1/s/2.mp4", video.urlBean.infoList.get(0).beanList.get(1).url);
            assertTrue(sites.requests.toString(), sites.requests.contains("/push?ac=detail&ids=" + c[1]));
        }

        // A play address that is not pushed is reported as it is.
        new PushRunnable(runner, "json4", "f", "pk", "p", "sk").run();
        OptionCode event = events.queue.poll(10, TimeUnit.SECONDS);
        assertEquals(31, event.code);
        assertEquals("http://127.0.0.1/v/1.m3u8", ((Result) event.payload).play.getString("url"));
    }
}
