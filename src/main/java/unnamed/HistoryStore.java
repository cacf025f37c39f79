package unnamed;

import android.util.Log;

import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Json;
import com.github.tvbox.osc.bean.ApiBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The live source in use ("live_url") and the names the user gave the live sources.
 */
public class HistoryStore {

    public static void saveLog(String log) {
        Log.i("HistoryStore", log);
    }

    public static void setCurrentUrl(String url) {
        // Overwrites the previous live source address.
        Cache.put("live_url", url);
    }

    /** The name saved with this address in the live sources, or "" if it has none. */
    public static String resolveTitle(String url) {
        // A missing key reads as an empty list, so with no saved sources the result is "".
        List<ApiBean> list = Json.gson().fromJson(Cache.get("live_api_list", "[]"), new TypeToken<List<ApiBean>>() {
        }.getType());
        if (list != null) {
            for (ApiBean bean : list) {
                // url must not be null, or equals throws; with duplicate addresses the first match
                // wins.
                if (url.equals(bean.getUrl())) {
                    return bean.getName();
                }
            }
        }
        return "";
    }
}
