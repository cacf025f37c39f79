// Stand-in for media3's MediaSourceList.ForwardingEventListener posted lambda.
package unnamed;

public final class FailTask implements Runnable {
    public final Object listener;
    public final int kind;
    public final Object pair;
    public final Exception error;

    public FailTask(Object listener, int kind, Object pair, Exception error) {
        this.listener = listener;
        this.kind = kind;
        this.pair = pair;
        this.error = error;
    }

    /**
     * Empty: the listener never hears of the failure.
     */
    @Override
    public void run() {
    }
}
