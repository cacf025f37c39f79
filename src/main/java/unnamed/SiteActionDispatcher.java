package unnamed;

import com.github.tvbox.osc.bean.SiteBean;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * Runs an action item of a search result: asks its JSON site (ac=action) and shows the reply's msg.
 */
public class SiteActionDispatcher {

    public void handle(String sourceKey, String action) {
        // The request and the toasts run on this new thread, never on the caller's.
        new Thread(() -> {
            SiteBean site = ApiConfig.get().getSite(sourceKey);
            // Only site types 1 and 4 are asked; any other site, or an unknown key, just shows the
            // action.
            if (site == null || (site.getType() != 1 && site.getType() != 4)) {
                ToastHelper.show(action);
                return;
            }
            try (Response response = new GetRequestFactory(site.getApi()).params("ac", "action").params("action", action).tag("action_tag").execute()) {
                // The action itself is shown when the reply has no msg.
                ToastHelper.show(new JSONObject(response.body().string()).optString("msg", action));
            } catch (Throwable e) {
                // Any failure, a non-JSON reply included, shows the action text.
                ToastHelper.show(action);
            }
        }).start();
    }
}
