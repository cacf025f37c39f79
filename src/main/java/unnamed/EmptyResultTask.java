package unnamed;

/**
 * Runnable merged by kind; kind 2 tells that a subtitle search found nothing.
 */
public class EmptyResultTask implements Runnable {
    public final int kind;

    public EmptyResultTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // The same no-subtitle toast is shown whatever the kind.
        ToastHelper.show("未查询到匹配字幕");
    }
}
