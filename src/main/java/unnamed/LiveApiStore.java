package unnamed;

import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Json;
import com.github.tvbox.osc.bean.ApiBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The live sources the user added, kept in the settings store as a JSON list.
 */
public class LiveApiStore {

    private static final String KEY = "live_api_list";

    public static void add(ApiBean apiBean) {
        // A missing key reads as an empty list; a duplicate is appended, not replaced.
        List<ApiBean> list = Json.gson().fromJson(Cache.get(KEY, "[]"), new TypeToken<List<ApiBean>>() {}.getType());
        if (list == null) list = new ArrayList<>();
        list.add(apiBean);
        // The whole list is rewritten on every add.
        Cache.put(KEY, Json.toJson(list));
    }
}
