/*
 * Holds one shared copy of the parsed config. loadConfig downloads the API address's JSON.
 * parseConfig empties the previous sites, spiders, flags, parse entries and channel groups,
 * refills them, and picks the home site. Spiders are created lazily for each site and destroyed
 * whenever the site list is cleared. Channel groups come from a separate download. Loading and
 * clearing are synchronized on this object, but the getters are not, and they return the live
 * lists for flags, parses and groups.
 */
package unnamed;

import android.text.TextUtils;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.net.OkHttp;
import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SiteBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The sites, play flags, spiders, live channel groups and EPG address of the JSON config at the API
 * address the user set.
 */
public class ApiConfig {

    /**
     * Created eagerly, so get() always returns the same object.
     */
    private static final ApiConfig instance = new ApiConfig();

    /**
     * Insertion order follows the config, so the first site can be the home-site fallback. A
     * repeated key replaces the value but keeps the first position.
     */
    private final LinkedHashMap<String, SiteBean> sites = new LinkedHashMap<>();
    /**
     * Keyed by site key. getCSP fills it and clearSiteList empties it.
     */
    private final HashMap<String, Spider> spiders = new HashMap<>();
    private final List<String> vipParseFlags = new ArrayList<>();
    private final List<ParseBean> parseList = new ArrayList<>();
    private SiteBean homeSite;
    private final List<LiveChannelGroup> channelGroupList = new ArrayList<>();
    // EPG address with {name} (the channel) and {date} (yyyy-MM-dd) to fill in
    private String epgUrl = "";
    // the config's first live list
    private String liveUrl = "";

    public static ApiConfig get() {
        return instance;
    }

    /**
     * Fetches the config from the current API address and replaces the site list with its sites.
     */
    public synchronized void loadConfig() throws IOException {
        // With no API address set, this fails before any network call.
        String api = ClickFeedback.getCurrentApi();
        if (TextUtils.isEmpty(api)) throw new IOException("no api set");
        // execute() blocks until the reply arrives, so this must run off the main thread.
        // try-with-resources closes the response on every path.
        try (Response response = OkHttp.client().newCall(new Request.Builder().url(api).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new IOException("config: HTTP " + response.code());
            parseConfig(response.body().string());
        } catch (JsonParseException | IllegalStateException e) {
            throw new IOException("config: not JSON", e);
        }
    }

    private void parseConfig(String json) {
        JsonObject config = JsonParser.parseString(json).getAsJsonObject();
        // The old home site stays readable until the new one is chosen below
        SiteBean previousHome = homeSite;
        // This also destroys the spiders, empties flags and parses, and nulls homeSite, which the
        // next line puts back.
        clearSiteList();
        homeSite = previousHome;
        if (config.has("sites")) {
            for (JsonElement element : config.getAsJsonArray("sites")) {
                JsonObject siteJson = element.getAsJsonObject();
                JsonElement ext = siteJson.get("ext");
                // A missing key, name, api or playerUrl becomes null. type defaults to 0 and
                // searchable to 1. A string ext is kept as is, and an object or array ext is
                // stored as JSON text, for example {"k":1} becomes "{\"k\":1}".
                SiteBean site = new SiteBean(text(siteJson, "key"), text(siteJson, "name"), text(siteJson, "api"),
                        siteJson.has("type") ? siteJson.get("type").getAsInt() : 0,
                        siteJson.has("searchable") ? siteJson.get("searchable").getAsInt() : 1,
                        text(siteJson, "playerUrl"),
                        ext == null || ext.isJsonNull() ? "" : ext.isJsonPrimitive() ? ext.getAsString() : ext.toString());
                // A later site with the same key overwrites the earlier one.
                sites.put(site.getKey(), site);
            }
        }
        if (config.has("flags")) {
            for (JsonElement flag : config.getAsJsonArray("flags")) vipParseFlags.add(flag.getAsString());
        }
        if (config.has("parses")) {
            for (JsonElement element : config.getAsJsonArray("parses")) {
                JsonObject parseJson = element.getAsJsonObject();
                ParseBean parse = new ParseBean();
                parse.setName(text(parseJson, "name"));
                parse.setUrl(text(parseJson, "url"));
                // A missing type defaults to 0.
                parse.setType(parseJson.has("type") ? parseJson.get("type").getAsInt() : 0);
                JsonElement ext = parseJson.get("ext");
                // Only the header member of an object ext is kept, stored as its JSON text. Any
                // other ext content is dropped.
                if (ext != null && ext.isJsonObject() && ext.getAsJsonObject().has("header")) {
                    ParseBean.Ext parseExt = new ParseBean.Ext();
                    parseExt.setHeader(ext.getAsJsonObject().get("header").toString());
                    parse.setExt(parseExt);
                }
                parseList.add(parse);
            }
            // The first parse entry in config order is marked default.
            if (!parseList.isEmpty()) parseList.get(0).setDefault(true);
        }
        // Only the first live entry's url is used. No lives, or an empty array, gives "".
        liveUrl = config.has("lives") && config.getAsJsonArray("lives").size() > 0 ? text(config.getAsJsonArray("lives").get(0).getAsJsonObject(), "url") : "";
        // A missing epg key gives null here, which setEpgUrl stores as "".
        setEpgUrl(text(config, "epg"));
        // Groups from the previous live list are dropped. loadChannelGroupList refills them.
        channelGroupList.clear();
        // Uses the saved home_api key if it is still in the new config. Otherwise it falls back to
        // the first site, and to null if there are no sites.
        homeSite = sites.get(Cache.get("home_api", ""));
        if (homeSite == null && !sites.isEmpty()) homeSite = sites.values().iterator().next();
    }

    /**
     * Gives null for an absent key or JSON null. Numbers come back as text, so 3 gives "3".
     */
    private static String text(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    public SiteBean getSite(String key) {
        return sites.get(key);
    }

    public List<SiteBean> getSiteList() {
        // A copy in config order, so callers cannot change the map.
        return new ArrayList<>(sites.values());
    }

    public SiteBean getHomeSite() {
        return homeSite;
    }

    public void setHomeSite(SiteBean site) {
        homeSite = site;
        // Saved so the next parseConfig picks the same site again.
        Cache.put("home_api", site.getKey());
    }

    public List<String> getVipParseFlags() {
        return vipParseFlags;
    }

    /**
     * The spider named by a type-3 site's api ("csp_Name" is com.github.catvod.spider.Name), made
     * once per site with its ext; null when no such class loads.
     */
    public synchronized Spider getCSP(SiteBean site) {
        Spider spider = spiders.get(site.getKey());
        // Each site's spider is built once and reused until clearSiteList destroys it.
        if (spider != null) return spider;
        try {
            // For example, api "csp_Bili" loads class com.github.catvod.spider.Bili through its
            // no-argument constructor.
            spider = (Spider) Class.forName("com.github.catvod.spider." + site.getApi().replace("csp_", "")).getDeclaredConstructor().newInstance();
            spider.init(App.instance, site.getExt());
            // Cached only after init succeeds. On failure nothing is stored, so the next call
            // tries again.
            spiders.put(site.getKey(), spider);
        } catch (Throwable e) {
            e.printStackTrace();
            spider = null;
        }
        return spider;
    }

    public synchronized void clearSiteList() {
        // Each spider is destroyed before the map forgets it.
        for (Spider spider : spiders.values()) spider.destroy();
        spiders.clear();
        sites.clear();
        vipParseFlags.clear();
        parseList.clear();
        homeSite = null;
    }

    public List<LiveChannelGroup> getChannelGroupList() {
        return channelGroupList;
    }

    /**
     * Fills the channel groups from the live list the user chose ("live_url"), else the config's
     * first: "group,#genre#" lines start a group, "name,url" lines are its channels.
     */
    public synchronized void loadChannelGroupList() throws IOException {
        String url = Cache.get("live_url", "");
        // The user's chosen list wins. The config's first live url is used only when none is
        // saved.
        if (TextUtils.isEmpty(url)) url = liveUrl;
        if (TextUtils.isEmpty(url)) throw new IOException("no live list");
        try (Response response = OkHttp.client().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new IOException("lives: HTTP " + response.code());
            // Stays null until the first "#genre#" line, so channel lines before any group are
            // skipped.
            LiveChannelGroup group = null;
            for (String line : response.body().string().split("\n")) {
                String[] parts = line.trim().split(",", 2);
                if (parts.length < 2) continue;
                // Groups are appended to the existing list. Only parseConfig and
                // clearChannelGroupList empty it.
                if (parts[1].trim().equals("#genre#")) channelGroupList.add(group = new LiveChannelGroup(parts[0].trim()));
                else if (group != null) group.liveChannels.add(new LiveChannelItem(parts[0].trim(), parts[1].trim()));
            }
        }
    }

    public String getEpgUrl() {
        return epgUrl;
    }

    public void setEpgUrl(String epgUrl) {
        // null is stored as "", so getEpgUrl never returns null.
        this.epgUrl = epgUrl == null ? "" : epgUrl;
    }

    public List<ParseBean> getParseList() {
        return parseList;
    }

    /**
     * Asks a JSON parse address for the play address of params' "url" (appended to the parse
     * address); the answer's JSON, or null when the request fails.
     */
    public JSONObject jsonExt(String parseUrl, LinkedHashMap params, HashMap headers) throws Exception {
        Request.Builder builder = new Request.Builder().url(parseUrl + params.get("url"));
        if (headers != null) {
            for (Object entry : headers.entrySet()) {
                // Keys and values go through String.valueOf, so a null value is sent as "null".
                builder.header(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
            }
        }
        try (Response response = OkHttp.client().newCall(builder.build()).execute()) {
            // HTTP failure gives null. A body that is not a JSON object throws JSONException to
            // the caller.
            if (!response.isSuccessful() || response.body() == null) return null;
            return new JSONObject(response.body().string());
        }
    }

    public void clearChannelGroupList() {
        channelGroupList.clear();
    }
}
