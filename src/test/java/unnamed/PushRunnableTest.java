package unnamed;

import static org.junit.Assert.*;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PushRunnableTest {

    @Rule
    public final Sites sites = new Sites();

    @Test
    public void pushedLinksLoadTheirDetailThroughThePushAgent() throws Exception {
        // URLEncoder escapes the colon, slashes and query, so the expected video id shows the
        // address decoded back.
        String encoded = "push://" + URLEncoder.encode("http://127.0.0.1/share?id=9", "UTF-8");
        // The URL-safe encoder is used, and the address carries a query, like the case above.
        String b64 = "push://b64:" + Base64.getUrlEncoder().encodeToString("http://127.0.0.1/share?id=10".getBytes(StandardCharsets.UTF_8));
        sites.routes.put("/json4", q -> {
            if ("pu".equals(q.get("play"))) return "{\"url\":\"" + encoded + "\"}";
            if ("pb".equals(q.get("play"))) return "{\"url\":\"" + b64 + "\"}";
            // Every other play id falls through to a direct address with parse 0, used by the last
            // case.
            return "{\"parse\":0,\"url\":\"http://127.0.0.1/v/1.m3u8\"}";
        });
        // The push route echoes the ids query as the video id, which is why the video id equals
        // the decoded address.
        sites.routes.put("/push", q -> Sites.list(Sites.vod(q.get("ids"), "Shared", "push", "E1$http://127.0.0.1/s/1.mp4#E2$http://127.0.0.1/s/2.mp4")));
        sites.loadConfig(sites.site("json4", 4, sites.base + "/json4", null), sites.site("push_agent", 1, sites.base + "/push", null));
        SearchRunner runner = new SearchRunner();

        String[][] cases = {{"pu", "http://127.0.0.1/share?id=9"}, {"pb", "http://127.0.0.1/share?id=10"}};
        for (String[] c : cases) {
            // Only the fourth argument changes between cases, and it selects the json4 answer.
            new PushRunnable(runner, "json4", "f", "pk", c[0], "sk").run();
            OptionCode event = sites.events.poll(10, TimeUnit.SECONDS);
            assertEquals(45, event.code);
            Result result = (Result) event.payload;
            Movie.Video video = result.movie.videoList.get(0);
            // Its episodes play through the push_agent site again.
            assertEquals("push_agent true " + c[1] + " push_agent://http://127.0.0.1/s/2.mp4",
                    result.sourceKey + " " + result.isSuccess + " " + video.id + " " + video.urlBean.infoList.get(0).beanList.get(1).url);
            // The detail request carries the decoded address, not the push form, as ids.
            assertTrue(sites.requests.contains("/push?ac=detail&ids=" + c[1]));
        }

        // A play address that is not pushed is reported as it is.
        new PushRunnable(runner, "json4", "f", "pk", "p", "sk").run();
        // This poll times out after 10 seconds and then returns null instead of an event.
        OptionCode event = sites.events.poll(10, TimeUnit.SECONDS);
        assertEquals(31, event.code);
        assertEquals("http://127.0.0.1/v/1.m3u8", ((Result) event.payload).play.getString("url"));
    }
}
