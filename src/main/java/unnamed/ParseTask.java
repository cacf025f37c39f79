package unnamed;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Resolves a play address through the config's parse addresses: a JSON parser (type 1) is asked
 * off the main thread (TaskRunnable op 21); a failure moves to the next parser (op 22); the
 * address found, or null when every parser failed, goes to the callback on the main thread (op 23).
 */
public class ParseTask {
    public ParseBean source;
    // headers sent to the parser; after a parse, those the parser gave for the play address
    public HashMap<String, String> headers;
    public ParseCallbackHolder callback;
    public String url;

    public ParseTask(ParseCallbackHolder callback) {
        this.callback = callback;
    }

    public boolean hasParsers() {
        // Type 4 parsers don't count, so a list holding only type 4 gives false.
        for (ParseBean bean : ApiConfig.get().getParseList()) {
            if (bean.getType() != 4) {
                return true;
            }
        }
        return false;
    }

    public void parseDefault() {
        ParseBean first = null;
        for (ParseBean bean : ApiConfig.get().getParseList()) {
            if (bean.getType() == 4) {
                continue;
            }
            // The first default parser wins; without one, the first parser that is not type 4 is
            // used.
            if (bean.isDefault()) {
                parseBean(bean);
                return;
            }
            if (first == null) {
                first = bean;
            }
        }
        // With no usable parser nothing happens, and the callback is never called.
        if (first != null) {
            parseBean(first);
        }
    }

    public void parseBean(ParseBean bean) {
        this.source = bean;
        // url must be set before this, as it goes to the parser as the "url" parameter.
        if (bean.getType() == 1) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("url", this.url);
            App.postParse(new TaskRunnable(21, this, params));
        } else {
            // Sniffing a web page (type 0) or a multi-parser (type 4) needs a web view: not rebuilt.
            reportFailure(bean.getName());
        }
    }

    public void reportFailure(String name) {
        ToastHelper.show(name + " 解析失败");
        List<ParseBean> parses = ApiConfig.get().getParseList();
        int current = parses.indexOf(this.source);
        // A parser handed on by another (not in the list) has no next one.
        for (int i = current + 1; current >= 0 && i < parses.size(); i++) {
            // Only type-1 parsers are tried next; other types are passed over.
            if (parses.get(i).getType() == 1) {
                App.post(new TaskRunnable(22, this, parses.get(i)));
                return;
            }
        }
        // null tells the callback that every parser failed.
        App.post(new TaskRunnable(23, this, null));
    }

    public void handleResult(String url, String from, HashMap<String, String> headers) {
        this.headers = headers;
        // Delivered on the main thread through op 23.
        App.post(new TaskRunnable(23, this, url));
    }

    /**
     * Whether a parser and an address are set, so that start parses again.
     */
    public boolean isReady() {
        return this.source != null && this.url != null;
    }

    public void start() {
        // source must be set first (see isReady), because parseBean reads its type.
        parseBean(this.source);
    }

    /**
     * Takes the parser for the next start.
     */
    public void addParse(ParseBean bean) {
        // Does not parse; the next start does.
        this.source = bean;
    }

    public void retry(ParseBean bean, Object retryCallback) {
        parseBean(bean);
    }
}
