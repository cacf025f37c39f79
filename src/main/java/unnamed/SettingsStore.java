package unnamed;

import com.github.ralmelia.net.Doh;
import com.github.ralmelia.utils.Cache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The DoH choices and the one stored under "setting_doh"; index 0 is "off".
 */
public interface SettingsStore {

    /**
     * Positions in this list are the modes getDotMode returns, so reordering changes which entry a
     * stored choice maps to.
     */
    List<Doh> DOHS = Arrays.asList(new Doh("关闭", ""), new Doh("Google", "https://dns.google/dns-query"), new Doh("Cloudflare", "https://cloudflare-dns.com/dns-query"));

    static List<Doh> getDohs() {
        return DOHS;
    }

    static List<String> getDohNames() {
        List<String> names = new ArrayList<>();
        for (Doh doh : DOHS) names.add(doh.getName());
        return names;
    }

    static String getDohUrl() {
        return Doh.objectFrom(Cache.get("setting_doh", "")).getUrl();
    }

    /**
     * The index of the stored DoH choice; 0 when none is stored.
     */
    static int getDotMode() {
        String url = getDohUrl();
        // The first entry whose url equals the stored one wins; a stored url not in the list gives
        // 0.
        for (int i = 0; i < DOHS.size(); i++) if (DOHS.get(i).getUrl().equals(url)) return i;
        return 0;
    }
}
