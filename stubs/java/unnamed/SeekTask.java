// Stand-in for media3's AudioRendererEventListener.EventDispatcher positionAdvancing lambda.
package unnamed;

public final class SeekTask implements Runnable {
    public final Object eventHandler;
    public final long positionUs;

    public SeekTask(Object eventHandler, long positionUs) {
        this.eventHandler = eventHandler;
        this.positionUs = positionUs;
    }

    /**
     * Empty, unlike media3, which notifies onAudioPositionAdvancing.
     */
    @Override
    public void run() {
    }
}
