// Stand-in for media3's MediaSourceList.ForwardingEventListener posted event lambda.
package unnamed;

public final class StateTask implements Runnable {
    public final Object listener;
    public final Object pair;
    public final int kind;

    public StateTask(Object listener, Object pair, int kind) {
        this.listener = listener;
        this.pair = pair;
        this.kind = kind;
    }

    /**
     * Empty; media3's lambda notifies the listener.
     */
    @Override
    public void run() {
    }
}
