// Stand-in for media3's AudioRendererEventListener.EventDispatcher lambda.
package unnamed;

public final class BufferUpdateTask implements Runnable {
    public final Object holder;
    public final int size;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;
    public final int kind;

    public BufferUpdateTask(Object holder, int size, long bufferSizeMs, long elapsedSinceLastFeedMs, int kind) {
        this.holder = holder;
        this.size = size;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
        this.kind = kind;
    }

    /**
     * Empty here; media3's lambda notifies the listener.
     */
    @Override
    public void run() {
    }
}
