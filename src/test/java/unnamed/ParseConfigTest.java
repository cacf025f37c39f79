/*
 * Serves a config with one site and three parse entries through the Sites rule, opens home on it,
 * and checks the parse list ApiConfig builds: the order kept, only the first marked default, the
 * type, and the header taken from ext. It then asks the first entry's address for a play address
 * through jsonExt and checks both the answer and the request the local server saw. A failing parse
 * returns null, and a reload of a config without parses empties the list.
 */
package unnamed;

import static org.junit.Assert.*;

import com.github.tvbox.osc.bean.ParseBean;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The config's parse addresses are listed in order, the first one the default, and a JSON parse
 * address served here is asked for a play address.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseConfigTest {

    @Rule
    public final Sites sites = new Sites();

    @Test
    public void configParsersAreListedAndAJsonParserAnswersThePlayAddress() throws Exception {
        // Json points at the local /jx route, while Web and Super point at addresses nothing here
        // serves.
        sites.routes.put("/parses", q -> "{\"sites\":[" + sites.site("a", 1, sites.base + "/a", null) + "],\"parses\":["
                + "{\"name\":\"Json\",\"type\":1,\"url\":\"" + sites.base + "/jx?url=\",\"ext\":{\"header\":{\"User-Agent\":\"UA1\"}}},"
                + "{\"name\":\"Web\",\"type\":0,\"url\":\"http://127.0.0.1/web?url=\"},"
                + "{\"name\":\"Super\",\"type\":4,\"url\":\"Demo\"}]}");
        // Only a url ending in ok.html gets a play address; any other gets null, which the failure
        // case below relies on.
        sites.routes.put("/jx", q -> q.get("url").endsWith("ok.html")
                ? "{\"url\":\"http://127.0.0.1/v/1.m3u8\",\"ua\":\"UA2\"}" : null);
        sites.openHome(sites.base + "/parses");

        List<ParseBean> parses = ApiConfig.get().getParseList();
        assertEquals(3, parses.size());
        assertEquals("Json", parses.get(0).getName());
        assertTrue(parses.get(0).isDefault());
        assertFalse(parses.get(1).isDefault());
        assertEquals(4, parses.get(2).getType());
        // The header is kept as the JSON text of the ext header object, not as a map.
        assertEquals("{\"User-Agent\":\"UA1\"}", parses.get(0).getExt().getHeader());

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("url", "http://127.0.0.1/play/ok.html");
        JSONObject answer = ApiConfig.get().jsonExt(parses.get(0).getUrl(), params, new HashMap<>());
        assertEquals("http://127.0.0.1/v/1.m3u8", answer.getString("url"));
        assertTrue(sites.requests.contains("/jx?url=http://127.0.0.1/play/ok.html"));

        // A parse address that fails answers nothing.
        params.put("url", "http://127.0.0.1/play/bad.html");
        // The same /jx route now returns null for bad.html, and here the headers argument is null
        // rather than an empty map.
        assertNull(ApiConfig.get().jsonExt(parses.get(0).getUrl(), params, null));

        // A reload replaces the parsers.
        sites.routes.put("/parses", q -> "{\"sites\":[]}");
        // This refetches the same /parses route, which now returns no parses.
        ApiConfig.get().loadConfig();
        assertTrue(ApiConfig.get().getParseList().isEmpty());
    }
}
