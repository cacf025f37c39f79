// Stand-in for media3's MediaSourceList.ForwardingEventListener load-event posted lambda
// (load started / completed).
package unnamed;

public final class LoadEventTask implements Runnable {
    public final Object listener;
    public final Object pair;
    public final MediaData mediaData;
    public final Object loadData;
    public final int kind;

    public LoadEventTask(Object listener, Object pair, MediaData mediaData, Object loadData, int kind) {
        this.listener = listener;
        this.pair = pair;
        this.mediaData = mediaData;
        this.loadData = loadData;
        this.kind = kind;
    }

    /**
     * run does nothing here; media3's lambda calls the listener's load-started or load-completed
     * method.
     */
    @Override
    public void run() {
    }
}
