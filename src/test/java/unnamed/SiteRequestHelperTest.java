package unnamed;

import static org.junit.Assert.*;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SiteRequestHelperTest {

    @Rule
    public final Sites sites = new Sites();

    @Before
    public void setUp() throws Exception {
        sites.routes.put("/xml", Sites::xmlSite);
        sites.routes.put("/json1", Sites.jsonSite("1", "Hero"));
        // json4 answers a detail for ids; play p1 gets an empty address with parse 0, any other
        // play an address with the site's own flag.
        sites.routes.put("/json4", q -> {
            if (q.containsKey("ids")) return Sites.jsonSite("4", "Hero").apply(q);
            if ("p1".equals(q.get("play"))) return "{\"parse\":0,\"url\":\"\"}";
            return "{\"parse\":1,\"url\":\"http://127.0.0.1/v/2.m3u8\",\"flag\":\"own\"}";
        });
        sites.routes.put("/spider", q -> {
            if (q.containsKey("ids")) return Sites.jsonSite("3", "Hero").apply(q);
            // The spider's play url is JSON array text: a label, then the address.
            return "{\"parse\":0,\"url\":\"[\\\"HD\\\",\\\"http://127.0.0.1/v/9.mp4\\\"]\"}";
        });
        // The spaces around playerUrl are trimmed in the play object's playUrl.
        sites.loadConfig(sites.site("xml", 0, sites.base + "/xml", "\"playerUrl\":\" http://127.0.0.1/parse?url= \""),
                sites.site("json1", 1, sites.base + "/json1", null),
                sites.site("json4", 4, sites.base + "/json4", "\"ext\":{\"token\":\"t\"}"),
                sites.site("csp", 3, "csp_TestSpider", "\"ext\":\"" + sites.base + "/spider\""),
                sites.site("down", 1, sites.base + "/down", null),
                sites.site("push_agent", 1, sites.base + "/json1", null));
    }

    @Test
    public void movieDetailOfEachSiteType() {
        for (String key : new String[]{"xml", "json1", "json4", "csp"}) {
            Result result = SiteRequestHelper.getMovieDetail(key, "42", true);
            Movie.Video video = result.movie.videoList.get(0);
            // Every site echoes id 42 and the name Hero, and the video carries its site's key.
            assertEquals(key + " true 42 Hero " + key, result.sourceKey + " " + result.isSuccess + " " + video.id + " " + video.name + " " + video.sourceKey);
        }
        // json1's detail has one flag with two episodes, E1 and E2.
        assertEquals(2, SiteRequestHelper.getMovieDetail("json1", "42", true).movie.videoList.get(0).urlBean.infoList.get(0).beanList.size());
        // Type 0 asks for details with ac=videolist, type 4 with ac=detail.
        assertTrue(sites.requests.contains("/xml?ac=videolist&ids=42"));
        assertTrue(sites.requests.contains("/json4?ac=detail&ids=42"));

        Result down = SiteRequestHelper.getMovieDetail("down", "42", true);
        // A 404 gives a failed Result under the site's key rather than an exception.
        assertEquals("down false", down.sourceKey + " " + down.isSuccess);
        assertFalse(SiteRequestHelper.getMovieDetail("nosuchsite", "42", true).isSuccess);
    }

    /** The result's site and success, then each named field of its play object (or its msg). */
    private static String play(String key, String flag, String id, boolean resolve, String... fields) {
        // The play object's key is the id; "pk" and "sk" come back as proKey and subtKey.
        Result result = SiteRequestHelper.getPlayResult(key, flag, "pk", id, "sk", resolve);
        StringBuilder text = new StringBuilder(result.sourceKey + " " + result.isSuccess);
        // On failure the message is appended once per field.
        for (String field : fields) text.append(' ').append(result.isSuccess ? result.play.opt(field) : result.msg);
        return text.toString();
    }

    @Test
    public void playAddressOfEachSiteType() {
        // A direct link on a site without a player url plays as it is; a page, or any link on a
        // site with a player url, needs parsing.
        assertEquals("json1 true 0 http://127.0.0.1/v/1.m3u8 m3u8 http://127.0.0.1/v/1.m3u8 pk sk",
                play("json1", "m3u8", "http://127.0.0.1/v/1.m3u8", true, "parse", "url", "flag", "key", "proKey", "subtKey"));
        // A page link needs parsing.
        assertEquals("json1 true 1", play("json1", "m3u8", "http://127.0.0.1/page/1.html", true, "parse"));
        // A player url on the site makes even a direct mp4 link need parsing.
        assertEquals("xml true 1 http://127.0.0.1/parse?url=", play("xml", "mp4", "http://127.0.0.1/v/1.mp4", true, "parse", "playUrl"));

        // Type 4 asks the site; an empty url falls back to the id, a flag of the site's own stays.
        assertEquals("json4 true p1 f", play("json4", "f", "p1", true, "url", "flag"));
        // extend carries the site's ext object as JSON text.
        assertTrue(sites.requests.contains("/json4?play=p1&flag=f&extend={\"token\":\"t\"}"));
        assertEquals("json4 true http://127.0.0.1/v/2.m3u8 own", play("json4", "f", "p2", true, "url", "flag"));

        // The spider gets the config's flags; a JSON array url plays its second element.
        assertEquals("csp true http://127.0.0.1/v/9.mp4", play("csp", "f", "s1", true, "url"));
        // The spider request carries the config's flags joined by commas.
        assertTrue(sites.requests.contains("/spider?play=s1&flag=f&vip=qq,youku"));

        // An id pushed from another device plays through the push_agent site.
        assertEquals("push_agent true http://127.0.0.1/v/5.mp4 0", play("json1", "f", "push_agent://http://127.0.0.1/v/5.mp4", true, "url", "parse"));

        // A torrent id the spider cannot play gets a direct-play object; resolving it fails with a
        // message, unresolved it plays as it is.
        assertEquals("csp false 不支持的链接: tvbox-torrent:abc", play("csp", "f", "tvbox-torrent:abc", true, "msg"));
        // Unresolved, the torrent id plays as it is, without parsing.
        assertEquals("csp true tvbox-torrent:abc 0", play("csp", "f", "tvbox-torrent:abc", false, "url", "parse"));
        // An unknown site fails, and no fields follow.
        assertEquals("nosuchsite false", play("nosuchsite", "f", "x", true));
    }
}
