package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SiteRequestHelperTest {

    private Sites sites;

    @Before
    public void setUp() throws Exception {
        sites = new Sites();
        sites.routes.put("/xml", SearchRunnerTest::xmlSite);
        sites.routes.put("/json1", Sites.jsonSite("1", "Hero"));
        sites.routes.put("/json4", q -> {
            if (q.containsKey("ids")) return Sites.jsonSite("4", "Hero").apply(q);
            if ("p1".equals(q.get("play"))) return "{\"parse\":0,\"url\":\"\"}";
            return "{\"parse\":1,\"url\":\"http://127.0.0.1/v/2.m3u8\",\"flag\":\"own\"}";
        });
        sites.routes.put("/spider", q -> {
            if (q.containsKey("ids")) return Sites.jsonSite("3", "Hero").apply(q);
            return "{\"parse\":0,\"url\":\"[\\\"HD\\\",\\\"http://127.0.0.1/v/9.mp4\\\"]\"}";
        });
        sites.loadConfig(sites.site("xml", 0, sites.base + "/xml", "\"playerUrl\":\" http://127.0.0.1/parse?url= \""),
                sites.site("json1", 1, sites.base + "/json1", null),
                sites.site("json4", 4, sites.base + "/json4", "\"ext\":{\"token\":\"t\"}"),
                sites.site("csp", 3, "csp_TestSpider", "\"ext\":\"" + sites.base + "/spider\""),
                sites.site("down", 1, sites.base + "/down", null),
                sites.site("push_agent", 1, sites.base + "/json1", null));
    }

    @After
    public void tearDown() {
        sites.close();
    }

    @Test
    public void movieDetailOfEachSiteType() {
        for (String key : new String[]{"xml", "json1", "json4", "csp"}) {
            Result result = SiteRequestHelper.getMovieDetail(key, "42", true);
            assertTrue(key, result.isSuccess);
            assertEquals(key, result.sourceKey);
            Movie.Video video = result.movie.videoList.get(0);
            assertEquals("42", video.id);
            assertEquals("Hero", video.name);
            assertEquals(key, video.sourceKey);
        }
        assertEquals(2, SiteRequestHelper.getMovieDetail("json1", "42", true).movie.videoList.get(0).urlBean.infoList.get(0).beanList.size());
        assertTrue(sites.requests.contains("/xml?ac=videolist&ids=42"));
        assertTrue(sites.requests.contains("/json4?ac=detail&ids=42"));

        Result down = SiteRequestHelper.getMovieDetail("down", "42", true);
        assertFalse(down.isSuccess);
        assertEquals("down", down.sourceKey);
        assertFalse(SiteRequestHelper.getMovieDetail("nosuchsite", "42", true).isSuccess);
    }

    private static JSONObject play(Result result) {
        assertTrue(result.isSuccess);
        return result.play;
    }

    @Test
    public void playAddressOfEachSiteType() throws Exception {
        // A direct link on a site without a player url plays as it is.
        JSONObject direct = play(SiteRequestHelper.getPlayResult("json1", "m3u8", "pk", "http://127.0.0.1/v/1.m3u8", "sk", true));
        assertEquals(0, direct.getInt("parse"));
        assertEquals("http://127.0.0.1/v/1.m3u8", direct.getString("url"));
        assertEquals("m3u8", direct.getString("flag"));
        assertEquals("http://127.0.0.1/v/1.m3u8", direct.getString("key"));
        assertEquals("pk", direct.getString("proKey"));
        assertEquals("sk", direct.getString("subtKey"));
        // A page, or any link on a site with a player url, needs parsing.
        assertEquals(1, play(SiteRequestHelper.getPlayResult("json1", "m3u8", "pk", "http://127.0.0.1/page/1.html", "sk", true)).getInt("parse"));
        JSONObject parsed = play(SiteRequestHelper.getPlayResult("xml", "mp4", "pk", "http://127.0.0.1/v/1.mp4", "sk", true));
        assertEquals(1, parsed.getInt("parse"));
        assertEquals("http://127.0.0.1/parse?url=", parsed.getString("playUrl"));

        // Type 4 asks the site; an empty url falls back to the id, a flag of the site's own stays.
        JSONObject fallback = play(SiteRequestHelper.getPlayResult("json4", "f", "pk", "p1", "sk", true));
        assertEquals("p1", fallback.getString("url"));
        assertEquals("f", fallback.getString("flag"));
        assertTrue(sites.requests.toString(), sites.requests.contains("/json4?play=p1&flag=f&extend={\"token\":\"t\"}"));
        JSONObject own = play(SiteRequestHelper.getPlayResult("json4", "f", "pk", "p2", "sk", true));
        assertEquals("own", own.getString("flag"));
        assertEquals("http://127.0.0.1/v/2.m3u8", own.getString("url"));

        // The spider gets the config's flags; a JSON array url plays its second element.
        Result spider = SiteRequestHelper.getPlayResult("csp", "f", "pk", "s1", "sk", true);
        assertEquals("csp", spider.sourceKey);
        assertEquals("http://127.0.0.1/v/9.mp4", play(spider).getString("url"));
        assertTrue(sites.requests.contains("/spider?play=s1&flag=f&vip=qq,youku"));

        // An id pushed from another device plays through the push_agent site.
        Result pushed = SiteRequestHelper.getPlayResult("json1", "f", "pk", "push_agent://http://127.0.0.1/v/5.mp4", "sk", true);
        assertEquals("push_agent", pushed.sourceKey);
        assertEquals("http://127.0.0.1/v/5.mp4", play(pushed).getString("url"));
        assertEquals(0, pushed.play.getInt("parse"));

        // A torrent id the spider cannot play gets a direct-play object; it resolves to an error
        // with its message, or plays as it is when not resolved.
        Result torrent = SiteRequestHelper.getPlayResult("csp", "f", "pk", "tvbox-torrent:abc", "sk", true);
        assertFalse(torrent.isSuccess);
        assertEquals("csp", torrent.sourceKey);
        assertEquals("不支持的链接: tvbox-torrent:abc", torrent.msg);
        JSONObject unresolved = play(SiteRequestHelper.getPlayResult("csp", "f", "pk", "tvbox-torrent:abc", "sk", false));
        assertEquals("tvbox-torrent:abc", unresolved.getString("url"));
        assertEquals(0, unresolved.getInt("parse"));

        assertFalse(SiteRequestHelper.getPlayResult("nosuchsite", "f", "pk", "x", "sk", true).isSuccess);
    }
}
