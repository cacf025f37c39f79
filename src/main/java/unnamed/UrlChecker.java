package unnamed;

import android.net.Uri;

import com.github.tvbox.osc.bean.MovieSort;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells play addresses apart.
 */
public class UrlChecker {

    /**
     * A link a player opens as it is: a stream protocol, or an http(s) link to a media file.
     */
    public static boolean isDirect(String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        // The scheme is lower-cased so "HTTP" or "RTSP" count. A link with no scheme gives "" and
        // is not direct.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("rtmp") || scheme.equals("rtsp")) return true;
        if (!scheme.equals("http") && !scheme.equals("https")) return false;
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        return path.matches(".*\\.(m3u8|mp4|flv|mkv|avi|mov|ts|webm|rmvb|mp3|m4a)");
    }

    /**
     * The home tabs of a site: the "my0" home tab first, then the site's categories; none when
     * the site gave no categories.
     */
    public static List<MovieSort.SortData> filterSorts(String siteKey, List<MovieSort.SortData> sorts) {
        List<MovieSort.SortData> tabs = new ArrayList<>();
        // No categories gives an empty list, not a lone home tab.
        if (sorts.isEmpty()) return tabs;
        MovieSort.SortData home = new MovieSort.SortData();
        home.id = "my0";
        home.name = "首页";
        tabs.add(home);
        for (MovieSort.SortData sort : sorts) {
            // A site's own "my0" entry is dropped so the home tab appears once.
            if (!"my0".equals(sort.id)) tabs.add(sort);
        }
        return tabs;
    }

    /**
     * A play address a parser gave, with a scheme: "//host/x" becomes "http://host/x".
     */
    public static String checkUrl(String url) {
        // Only a leading "//" is changed. A null url throws.
        return url.startsWith("//") ? "http:" + url : url;
    }
}
