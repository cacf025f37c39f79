// Stand-in for media3's AudioRendererEventListener.EventDispatcher underrun lambda.
package unnamed;

public final class SeekEvent implements Runnable {
    public final Object eventHandler;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;
    public final int kind;

    public SeekEvent(Object eventHandler, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs, int kind) {
        this.eventHandler = eventHandler;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
        this.kind = kind;
    }

    /**
     * Empty; media3 passes these values to the listener's onAudioUnderrun.
     */
    @Override
    public void run() {
    }
}
