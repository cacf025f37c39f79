package unnamed;

import android.view.View;

import com.github.ralmelia.utils.Cache;

/**
 * Small helpers for clicks and the current API address.
 */
public class ClickFeedback {

    /**
     * The view takes no taps for half a second.
     */
    public static void disableClickTemporarily(View view) {
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), 500);
    }

    /**
     * The API address the user set: where ApiConfig loads its config from.
     */
    public static String getCurrentApi() {
        return Cache.get("api_url", "");
    }

    public static void setCurrentApi(String api) {
        Cache.put("api_url", api);
    }
}
