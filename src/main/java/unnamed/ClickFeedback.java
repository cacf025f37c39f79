package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.media3.datasource.DataSource;

import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Json;
import com.github.tvbox.osc.bean.SiteBean;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers for clicks and the current API address.
 */
public class ClickFeedback {

    /**
     * The view takes no taps for half a second.
     */
    public static void disableClickTemporarily(View view) {
        view.setClickable(false);
        // Each call posts its own re-enable. With overlapping calls, the view takes taps again 500
        // ms after the first call.
        view.postDelayed(() -> view.setClickable(true), 500);
    }

    /**
     * The API address the user set: where ApiConfig loads its config from.
     */
    public static String getCurrentApi() {
        // Empty when no address has been set.
        return Cache.get("api_url", "");
    }

    public static void setCurrentApi(String api) {
        Cache.put("api_url", api);
    }

    /**
     * The API addresses used before, newest first ("api_history").
     */
    public static List<String> loadHistory() {
        // A stored "null" parses to null, so a fresh empty list is returned.
        List<String> history = Json.gson().fromJson(Cache.get("api_history", "[]"), new TypeToken<List<String>>() {
        }.getType());
        return history == null ? new ArrayList<>() : history;
    }

    public static List<String> getApiHistory() {
        return loadHistory();
    }

    /**
     * Plain List.indexOf, comparing with equals. Returns -1 when the key is absent.
     */
    public static int indexOf(String key, List list) {
        return list.indexOf(key);
    }

    public static int indexOfApi(String url, List list) {
        return list.indexOf(url);
    }

    /**
     * The cache key of a name: the name itself, so the key of a cache name, "#" and more starts
     * with that cache name's key (a history clear deletes by that prefix).
     */
    public static String cacheKey(String name) {
        return name;
    }

    /**
     * The key of a video's saved progress, under the prefix a history clear removes.
     */
    public static String getCachePath(String key) {
        // The key "abc" gives "progress#abc", which sits under the "progress" prefix.
        return cacheKey("progress") + "#" + key;
    }

    /**
     * The given share of the screen's smaller side, in pixels: the floating window's width bound.
     */
    public static int getMinScreenDimension(Context context, float share) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A 1920x1080 screen with share 0.5 gives 540. The cast truncates toward zero.
        return (int) (Math.min(metrics.widthPixels, metrics.heightPixels) * share);
    }

    /**
     * Keeps the floating window's size for the video (or channel) key.
     */
    public static void updateFloatingWindow(int width, int height, String key) {
        // Stored as "WxH", for example "640x360" under "float_size#" plus the key.
        Cache.put("float_size#" + key, width + "x" + height);
    }

    /**
     * The floating window's builder for the context (EasyFloat.with).
     */
    public static FloatBuilder createBuilder(Context context) {
        return new FloatBuilder(context, 0, null, false);
    }

    /**
     * Unknown types fall back to the default name.
     */
    public static String getScaleTypeName(int type) {
        switch (type) {
            case 1:
                return "16:9";
            case 2:
                return "4:3";
            case 3:
                return "填充";
            case 4:
                return "原始";
            case 5:
                return "裁剪";
            default:
                return "默认";
        }
    }

    /**
     * Any mode other than 1 or 2 reads as off.
     */
    public static String getSubscribeModeName(int mode) {
        switch (mode) {
            case 1:
                return "订阅";
            case 2:
                return "全部";
            default:
                return "关闭";
        }
    }

    /**
     * Takes the site with this key as the home site; getHomeSite gives it back.
     */
    public static void setHomeSite(String key) {
        SiteBean site = ApiConfig.get().getSite(key);
        // An unknown key leaves the home site unchanged.
        if (site != null) ApiConfig.get().setHomeSite(site);
    }

    public static SiteBean getHomeSite() {
        return ApiConfig.get().getHomeSite();
    }

    /**
     * The folder chosen for downloads and subtitles ("download_path").
     */
    public static void select(String path) {
        Cache.put("download_path", path);
    }

    public static File getSelected() {
        // Returns a File whether or not the folder exists.
        return new File(Cache.get("download_path", ""));
    }

    public static FloatBuffer toFloatBuffer(float[] values) {
        // Direct and in native byte order, 4 bytes per float: 8 floats take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // flip moves the position back to 0, so readers start at the first value.
        buffer.put(values).flip();
        return buffer;
    }

    /**
     * Close failures are dropped and not reported.
     */
    public static void closeQuietly(DataSource source) {
        try {
            source.close();
        } catch (IOException ignored) {
        }
    }
}
