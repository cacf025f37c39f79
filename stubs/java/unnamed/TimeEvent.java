// Stand-in for media3's AudioRendererEventListener.EventDispatcher lambda.
package unnamed;

public final class TimeEvent implements Runnable {
    public final Object eventHandler;
    public final long positionUs;

    public TimeEvent(Object eventHandler, long positionUs) {
        this.eventHandler = eventHandler;
        this.positionUs = positionUs;
    }

    /**
     * Empty, unlike media3's lambda, which calls the listener.
     */
    @Override
    public void run() {
    }
}
