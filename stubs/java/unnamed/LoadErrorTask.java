// Stand-in for media3's MediaSourceList.ForwardingEventListener onLoadError posted lambda.
package unnamed;

public final class LoadErrorTask implements Runnable {
    public final Object listener;
    public final Object pair;
    public final MediaData mediaData;
    public final Object loadData;
    public final java.io.IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public LoadErrorTask(Object listener, Object pair, MediaData mediaData, Object loadData, java.io.IOException error, boolean wasCanceled, int kind) {
        this.listener = listener;
        this.pair = pair;
        this.mediaData = mediaData;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    /**
     * run does nothing here, while media3's posted lambda calls the listener's onLoadError with
     * these values.
     */
    @Override
    public void run() {
    }
}
