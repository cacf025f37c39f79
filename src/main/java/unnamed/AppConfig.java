package unnamed;

import java.util.LinkedHashMap;

/**
 * The app's plugin registry: each plugin under its class name.
 */
public class AppConfig {

    public static final AppConfig registry = new AppConfig();

    public final LinkedHashMap<String, VideoFilter> plugins = new LinkedHashMap<>();

    public AppConfig() {
        // Keyed by class name, so a lookup by PushHandler's class name finds this instance;
        // LinkedHashMap keeps registration order.
        plugins.put(PushHandler.class.getName(), new PushHandler());
    }

    /**
     * The address a player can open for url. Torrent links need a torrent engine, which this app
     * does not carry.
     */
    public String resolveUrl(String url) throws PlayException {
        // Both torrent and magnet links are refused; any other address is returned unchanged.
        if (url.startsWith("tvbox-torrent:") || url.startsWith("magnet:")) {
            throw new PlayException("不支持的链接: " + url);
        }
        return url;
    }
}
