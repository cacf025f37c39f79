package com.github.ralmelia.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

public class Json {

    /**
     * One shared instance; a Gson instance can be used from several threads.
     */
    private static final Gson gson = new Gson();

    public static Gson gson() {
        return gson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * True when the text parses as a JSON object or array.
     */
    public static boolean valid(String text) {
        try {
            // Malformed text, or text that parses to a number, string or boolean, counts as not
            // valid.
            return !JsonParser.parseString(text).isJsonPrimitive();
        } catch (Exception e) {
            return false;
        }
    }
}
