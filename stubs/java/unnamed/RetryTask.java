// Stand-in for media3's MediaSourceList.ForwardingEventListener posted event lambda.
package unnamed;

public final class RetryTask implements Runnable {
    public final Object listener;
    public final Object pair;
    public final int state;
    public final int kind;

    public RetryTask(Object listener, Object pair, int state, int kind) {
        this.listener = listener;
        this.pair = pair;
        this.state = state;
        this.kind = kind;
    }

    /**
     * Does nothing here; media3's posted lambda forwards the event to its listener.
     */
    @Override
    public void run() {
    }
}
