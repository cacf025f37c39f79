// Stand-in for media3's AudioRendererEventListener.EventDispatcher lambda.
package unnamed;

public final class ViewEvent implements Runnable {
    public final Object eventHandler;
    public final Object adapter;
    public final int kind;

    public ViewEvent(Object eventHandler, Object adapter, int kind) {
        this.eventHandler = eventHandler;
        this.adapter = adapter;
        this.kind = kind;
    }

    /**
     * Empty, unlike media3's lambda, which calls the listener.
     */
    @Override
    public void run() {
    }
}
