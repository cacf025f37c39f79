/*
 * Reads the saved EPG address list from the cache as JSON, and keeps the last recorded code in a
 * static field shared across the app.
 */
package unnamed;

import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Json;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The EPG addresses used before ("epg_history") and the last code shown.
 */
public class AppLog {

    public static String lastCode;

    public static List<String> getHistory() {
        List<String> history = Json.gson().fromJson(Cache.get("epg_history", "[]"), new TypeToken<List<String>>() {
        }.getType());
        // Callers get an empty list rather than null when the stored value parses to nothing.
        return history == null ? new ArrayList<>() : history;
    }

    public static void recordCode(String code) {
        lastCode = code;
    }
}
