package unnamed;

/**
 * Work posted by several classes, chosen by kind.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public RunnableTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 11:
                // A draw listener cannot leave its tree observer inside onDraw, so it leaves from here.
                DrawRefreshListener listener = (DrawRefreshListener) this.target;
                listener.target.getViewTreeObserver().removeOnDrawListener((DrawRefreshListener) this.arg);
                return;
            default:
                return;
        }
    }
}
