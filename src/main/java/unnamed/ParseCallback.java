package unnamed;

import com.github.tvbox.osc.bean.ParseBean;

/**
 * Runnable run through App.postParse: kind 0 parses the address a parser handed on with the
 * parser it names.
 */
public class ParseCallback implements Runnable {
    public final ParseTask task;
    public final ParseBean bean;
    public final String url;
    public final int kind;

    public ParseCallback(ParseTask task, ParseBean bean, String url, int kind) {
        this.task = task;
        this.bean = bean;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The address is set first, because parseBean reads task.url.
        this.task.url = this.url;
        this.task.parseBean(this.bean);
    }
}
