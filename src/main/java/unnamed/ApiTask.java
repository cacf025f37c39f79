package unnamed;

import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Json;
import com.github.tvbox.osc.base.App;

import java.io.IOException;
import java.util.List;

/**
 * Work of the settings source dialogs, run off the UI thread: kind 0 takes a new API address, loads
 * its config (a loaded one goes into the API history) and has the home load again; kind 1 keeps a
 * new wallpaper address.
 */
public final class ApiTask implements Runnable {
    public final Object target;
    public final String name;
    public final int kind;

    public ApiTask(Object target, String name, int kind) {
        this.target = target;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // Kind 1 only stores the address; no config is loaded.
                Cache.put("wallpaper_url", name);
                return;
            default:
                // The address is set first because loadConfig reads it.
                ClickFeedback.setCurrentApi(name);
                // Cleared before loading, so a failed load leaves the site lists empty.
                ApiConfig.get().clearSiteList();
                try {
                    ApiConfig.get().loadConfig();
                    // a config that loads goes first in the API history
                    List<String> history = ClickFeedback.loadHistory();
                    // Remove then insert keeps each address once. Example: [a, b, c] with b
                    // becomes [b, a, c].
                    history.remove(name);
                    history.add(0, name);
                    Cache.put("api_history", Json.toJson(history));
                } catch (IOException e) {
                    // On failure the history is left unchanged.
                    ToastHelper.show("配置加载失败");
                }
                // the loading dialog (the holder's target by then) closes and the home loads again
                App.post(() -> {
                    ((LoadingDialog) ((TaggedHolder) target).target).dismiss();
                    new CodecHelper(0).configure(name);
                });
                return;
        }
    }
}
