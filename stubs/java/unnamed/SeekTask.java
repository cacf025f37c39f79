// Plain stand-in for media3's AudioRendererEventListener.EventDispatcher positionAdvancing lambda (a renamed library internal): only what the core calls.
package unnamed;

public final class SeekTask implements Runnable {
    public final Object eventHandler;
    public final long positionUs;

    public SeekTask(Object eventHandler, long positionUs) {
        this.eventHandler = eventHandler;
        this.positionUs = positionUs;
    }

    @Override
    public void run() {
    }
}
