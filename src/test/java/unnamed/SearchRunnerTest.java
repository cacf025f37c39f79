/*
 * Runs searches through SearchRunner against sites served by the Sites rule, which also collects
 * the bus's events; each search posts one event whose payload is a Result keyed by site. The first
 * test mixes site types and failures and checks the requests each type makes; the second clears
 * the runner's ViewModelStore while ten searches are blocked and checks that only those ten
 * report.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchRunnerTest {

    @Rule
    public final Sites sites = new Sites();

    @Test
    public void searchPostsEachSiteResultAndAFailingSiteItsFailure() throws Exception {
        sites.routes.put("/xml", Sites::xmlSite);
        sites.routes.put("/json1", Sites.jsonSite("1", "Hero"));
        sites.routes.put("/json4", Sites.jsonSite("4", "Hero"));
        sites.routes.put("/spider", Sites.jsonSite("3", "Hero"));
        sites.routes.put("/miss", Sites.jsonSite("5", "Villain"));
        // down has no route, so the server answers 404; nosuchsite is not in the config at all.
        sites.loadConfig(sites.site("xml", 0, sites.base + "/xml", null),
                sites.site("json1", 1, sites.base + "/json1", null),
                sites.site("json4", 4, sites.base + "/json4", null),
                sites.site("csp", 3, "csp_TestSpider", "\"ext\":\"" + sites.base + "/spider\""),
                sites.site("down", 1, sites.base + "/down", null),
                sites.site("miss", 1, sites.base + "/miss", null));

        SearchRunner runner = new SearchRunner();
        for (String key : new String[]{"xml", "json1", "json4", "csp", "down", "miss", "nosuchsite"}) runner.searchAsync(key, "Hero");
        Map<String, Result> results = new HashMap<>();
        // Seven searches give seven events; a missing one makes poll return null and the test
        // fail.
        for (int i = 0; i < 7; i++) {
            OptionCode event = sites.events.poll(20, TimeUnit.SECONDS);
            assertEquals(27, event.code);
            // Keyed by site, since the events arrive in any order.
            results.put(((Result) event.payload).sourceKey, (Result) event.payload);
        }

        // Each site answered with the detail of the video named exactly as the keyword.
        Movie.Video xml = results.get("xml").movie.videoList.get(0);
        // Flag index 1 is the second dd of the xml detail, m3u8; 70 is the id the search answered.
        assertEquals("70 Hero xml m3u8", xml.id + " " + xml.name + " " + xml.sourceKey + " " + xml.urlBean.infoList.get(1).flag);
        assertEquals("http://127.0.0.1/x/2.mp4", xml.urlBean.infoList.get(0).beanList.get(1).url);
        // jsonSite answers id plus "0" for the exact name, so site 1 gives 10.
        assertEquals("10", results.get("json1").movie.videoList.get(0).id);
        assertEquals("40", results.get("json4").movie.videoList.get(0).id);
        assertEquals("30", results.get("csp").movie.videoList.get(0).id);
        for (String key : new String[]{"xml", "json1", "json4", "csp"}) assertTrue(key, results.get(key).isSuccess);
        // A failing site, a site with no video named exactly so, and an unknown site report failures.
        for (String key : new String[]{"down", "miss", "nosuchsite"}) assertFalse(key, results.get(key).isSuccess);
        // miss answered only a name other than the keyword, so no detail was asked for.
        assertFalse(sites.requests.toString().contains("/miss?ac"));

        // Type 0 searches by wd alone, types 1 and 4 ask for details, type 4 also for quick=false.
        for (String r : new String[]{"/xml?wd=Hero", "/xml?ac=videolist&ids=70", "/json1?wd=Hero&ac=detail", "/json4?wd=Hero&ac=detail&quick=false", "/json4?ac=detail&ids=40"}) {
            assertTrue(r, sites.requests.contains(r));
        }
    }

    @Test
    public void closingTheRunnerCancelsTheQueuedSearches() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // Counts down once per request reaching the slow route; ten arrivals before release mean
        // ten searches run at once.
        CountDownLatch arrived = new CountDownLatch(10);
        sites.routes.put("/slow", q -> {
            arrived.countDown();
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
            return Sites.list();
        });
        String[] configSites = new String[12];
        for (int i = 0; i < 12; i++) configSites[i] = sites.site("s" + i, 1, sites.base + "/slow", null);
        sites.loadConfig(configSites);

        ViewModelStore store = new ViewModelStore();
        // Made through ViewModelProvider so that clearing the store clears the runner.
        SearchRunner runner = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(SearchRunner.class);
        for (int i = 0; i < 12; i++) runner.searchAsync("s" + i, "Hero");
        assertTrue(arrived.await(20, TimeUnit.SECONDS));
        // Cleared while the ten requests are held, then released, so the two not yet started are
        // the ones cancelled.
        store.clear();
        release.countDown();

        // The ten running searches still report; the two queued ones never start.
        for (int i = 0; i < 10; i++) assertNotNull(sites.events.poll(20, TimeUnit.SECONDS));
        assertEquals(null, sites.events.poll(1, TimeUnit.SECONDS));
        // loadConfig cleared the request list, so these ten are the searches alone.
        assertEquals(10, sites.requests.size());
        assertTrue(runner.cancelled);
    }
}
