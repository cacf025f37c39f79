/*
 * Describes one DNS-over-HTTPS server by name and URL and converts it to and from JSON;
 * OkHttp.setDoh(Doh) reads only its URL.
 */
package com.github.ralmelia.net;

import com.github.ralmelia.utils.Json;

/**
 * A DNS-over-HTTPS server; stored in the settings as its JSON (toString).
 */
public class Doh {

    private final String name;
    private final String url;

    public Doh(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public static Doh objectFrom(String json) {
        // Null or empty text, or JSON that Gson reads as null, falls through to a Doh with empty
        // name and url instead of null.
        Doh doh = json == null || json.isEmpty() ? null : Json.gson().fromJson(json, Doh.class);
        return doh == null ? new Doh("", "") : doh;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    @Override
    public String toString() {
        return Json.toJson(this);
    }
}
