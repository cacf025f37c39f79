/*
 * Forwards each spider call as a GET to the ext address given to init, with the call's values as
 * query parameters, and returns the raw response body.
 */
package com.github.catvod.spider;

import android.content.Context;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.net.OkHttp;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A type-3 site's spider for the tests: it reads the JSON site served at its ext address.
 */
public class TestSpider implements Spider {

    private String ext;

    public void init(Context context, String extend) {
        this.ext = extend;
    }

    /**
     * params come in key, value pairs: ("wd", "x") becomes ?wd=x. An odd count throws on the last
     * key. init must have set ext first.
     */
    private String get(String... params) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(ext).newBuilder();
        for (int i = 0; i < params.length; i += 2) url.addQueryParameter(params[i], params[i + 1]);
        // try-with-resources closes the response after the body has been read.
        try (Response response = OkHttp.client().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            return response.body().string();
        }
    }

    public String searchContent(String key, boolean quick) throws Exception {
        return get("wd", key);
    }

    public String detailContent(List<String> ids) throws Exception {
        return get("ac", "detail", "ids", ids.get(0));
    }

    public String playerContent(String flag, String id, List<String> vipFlags) throws Exception {
        // Ids with the torrent prefix fail at once, without any request.
        if (id.startsWith("tvbox-torrent:")) throw new Exception("no torrent");
        // VIP flags travel as one comma-joined value; an empty list sends an empty vip parameter.
        return get("play", id, "flag", flag, "vip", String.join(",", vipFlags));
    }
}
