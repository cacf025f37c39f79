// Stand-in for media3's RtspMediaPeriod.RtspLoaderWrapper: one track's load request, started
// and cancelled by its period. RTP loading is not rebuilt.
package unnamed;

public final class LoaderWrapper {
    public final Request request = new Request();
    public final ChunkInfo track;
    public final int index;
    public final Object sink;
    public boolean started;
    public boolean done;

    public LoaderWrapper(ScrollHolder holder, ChunkInfo track, int index, Object sink) {
        this.track = track;
        this.index = index;
        this.sink = sink;
    }

    public void start() {
        this.started = true;
    }

    public void cancel() {
        this.done = true;
    }
}
