// Plain stand-in for media3's AudioRendererEventListener.EventDispatcher lambda (long arg) (a renamed library internal): only what the core calls.
package unnamed;

public final class TimeEvent implements Runnable {
    public final Object eventHandler;
    public final long positionUs;

    public TimeEvent(Object eventHandler, long positionUs) {
        this.eventHandler = eventHandler;
        this.positionUs = positionUs;
    }

    @Override
    public void run() {
    }
}
