package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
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

    /**
     * This share of the screen's smaller side, in pixels: the floating window's width bounds.
     */
    public static int getMinScreenDimension(Context context, float ratio) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (Math.min(metrics.widthPixels, metrics.heightPixels) * ratio);
    }

    /**
     * Keeps a floating window's size under its key (the video's address, title or size key).
     */
    public static void updateFloatingWindow(int width, int height, String key) {
        Cache.put("float_size#" + key, width + "x" + height);
    }
}
