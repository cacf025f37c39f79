// Stand-in for media3's MediaSourceList.ForwardingEventListener posted event lambda.
package unnamed;

public final class SegmentTask implements Runnable {
    public final Object listener;
    public final Object pair;
    public final Object loadData;
    public final int kind;

    public SegmentTask(Object listener, Object pair, Object loadData, int kind) {
        this.listener = listener;
        this.pair = pair;
        this.loadData = loadData;
        this.kind = kind;
    }

    /**
     * Empty; media3's lambda forwards the event to the listener.
     */
    @Override
    public void run() {
    }
}
