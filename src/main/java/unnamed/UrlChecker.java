package unnamed;

import android.net.Uri;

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
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("rtmp") || scheme.equals("rtsp")) return true;
        if (!scheme.equals("http") && !scheme.equals("https")) return false;
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        return path.matches(".*\\.(m3u8|mp4|flv|mkv|avi|mov|ts|webm|rmvb|mp3|m4a)");
    }

    /**
     * A play address as a parser gave it, made whole: trimmed, and a scheme-relative one ("//…")
     * taken as http.
     */
    public static String checkUrl(String url) {
        String checked = url.trim();
        return checked.startsWith("//") ? "http:" + checked : checked;
    }
}
