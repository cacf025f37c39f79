package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchRunnerTest {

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

    static String xmlSite(Map<String, String> q) {
        if (q.containsKey("wd")) {
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"5.1\"><list page=\"1\" pagecount=\"1\" pagesize=\"20\" recordcount=\"2\">"
                    + "<video><id>70</id><name><![CDATA[" + q.get("wd") + "]]></name></video><video><id>71</id><name>Other</name></video></list></rss>";
        }
        if ("videolist".equals(q.get("ac"))) {
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"5.1\"><list page=\"1\" pagecount=\"1\" pagesize=\"20\" recordcount=\"1\">"
                    + "<video><id>" + q.get("ids") + "</id><name><![CDATA[Hero]]></name><pic>http://127.0.0.1/p.jpg</pic><note>HD</note>"
                    + "<dl><dd flag=\"mp4\"><![CDATA[第1集$http://127.0.0.1/x/1.mp4#第2集$http://127.0.0.1/x/2.mp4]]></dd><dd flag=\"m3u8\"><![CDATA[正片$http://127.0.0.1/x/a.m3u8]]></dd></dl></video></list></rss>";
        }
        return null;
    }

    @Test
    public void searchPostsEachSiteResultAndAFailingSiteItsFailure() throws Exception {
        sites.routes.put("/xml", SearchRunnerTest::xmlSite);
        sites.routes.put("/json1", Sites.jsonSite("1", "Hero"));
        sites.routes.put("/json4", Sites.jsonSite("4", "Hero"));
        sites.routes.put("/spider", Sites.jsonSite("3", "Hero"));
        sites.loadConfig(sites.site("xml", 0, sites.base + "/xml", null),
                sites.site("json1", 1, sites.base + "/json1", null),
                sites.site("json4", 4, sites.base + "/json4", null),
                sites.site("csp", 3, "csp_TestSpider", "\"ext\":\"" + sites.base + "/spider\""),
                sites.site("down", 1, sites.base + "/down", null));

        SearchRunner runner = new SearchRunner();
        for (String key : new String[]{"xml", "json1", "json4", "csp", "down"}) runner.searchAsync(key, "Hero");
        Map<String, Result> results = new HashMap<>();
        for (int i = 0; i < 5; i++) {
            OptionCode event = events.queue.poll(20, TimeUnit.SECONDS);
            assertNotNull("site " + i + " reported", event);
            assertEquals(27, event.code);
            Result result = (Result) event.payload;
            results.put(result.sourceKey, result);
        }

        // Each site answered with the detail of the video named exactly as the keyword.
        Movie.Video xml = results.get("xml").movie.videoList.get(0);
        assertEquals("70", xml.id);
        assertEquals("Hero", xml.name);
        assertEquals("xml", xml.sourceKey);
        assertEquals("m3u8", xml.urlBean.infoList.get(1).flag);
        assertEquals("http://127.0.0.1/x/2.mp4", xml.urlBean.infoList.get(0).beanList.get(1).url);
        assertEquals("10", results.get("json1").movie.videoList.get(0).id);
        assertEquals("40", results.get("json4").movie.videoList.get(0).id);
        assertEquals("30", results.get("csp").movie.videoList.get(0).id);
        assertEquals("http://127.0.0.1/30/1.m3u8", results.get("csp").movie.videoList.get(0).urlBean.infoList.get(0).beanList.get(0).url);
        for (String key : new String[]{"xml", "json1", "json4", "csp"}) assertTrue(key, results.get(key).isSuccess);
        assertFalse(results.get("down").isSuccess);

        // Type 0 searches by wd alone, types 1 and 4 ask for details, type 4 also for quick=false.
        assertTrue(sites.requests.toString(), sites.requests.contains("/xml?wd=Hero"));
        assertTrue(sites.requests.contains("/xml?ac=videolist&ids=70"));
        assertTrue(sites.requests.contains("/json1?wd=Hero&ac=detail"));
        assertTrue(sites.requests.contains("/json4?wd=Hero&ac=detail&quick=false"));
        assertTrue(sites.requests.contains("/json4?ac=detail&ids=40"));
    }

    @Test
    public void aKeywordNoSiteNamesExactlyPostsFailures() throws Exception {
        sites.routes.put("/json1", Sites.jsonSite("1", "Hero"));
        sites.loadConfig(sites.site("json1", 1, sites.base + "/json1", null), sites.site("gone", 1, sites.base + "/json1", null));
        SearchRunner runner = new SearchRunner();
        runner.searchAsync("json1", "hero");
        runner.searchAsync("nosuchsite", "Hero");
        for (int i = 0; i < 2; i++) {
            Result result = (Result) events.queue.poll(20, TimeUnit.SECONDS).payload;
            assertFalse(result.sourceKey, result.isSuccess);
        }
        // The case-sensitive match found nothing, so no detail was asked for.
        assertEquals("[/json1?wd=hero&ac=detail]", sites.requests.toString());
    }

    @Test
    public void closingTheRunnerCancelsTheQueuedSearches() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch arrived = new CountDownLatch(10);
        sites.routes.put("/slow", q -> {
            arrived.countDown();
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return Sites.list();
        });
        String[] keys = new String[12];
        String[] configSites = new String[12];
        for (int i = 0; i < 12; i++) {
            keys[i] = "s" + i;
            configSites[i] = sites.site(keys[i], 1, sites.base + "/slow", null);
        }
        sites.loadConfig(configSites);

        ViewModelStore store = new ViewModelStore();
        SearchRunner runner = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(SearchRunner.class);
        for (String key : keys) runner.searchAsync(key, "Hero");
        assertTrue(arrived.await(20, TimeUnit.SECONDS));
        store.clear();
        release.countDown();

        // The ten running searches still report; the two queued ones never start.
        for (int i = 0; i < 10; i++) assertNotNull(events.queue.poll(20, TimeUnit.SECONDS));
        assertEquals(null, events.queue.poll(1, TimeUnit.SECONDS));
        assertEquals(10, sites.requests.size());
        assertTrue(runner.cancelled);
        try {
            runner.searchAsync("s0", "Hero");
            fail("a cancelled runner takes no search");
        } catch (RejectedExecutionException expected) {
        }
    }
}
