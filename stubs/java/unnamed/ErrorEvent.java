// Stand-in for media3's AudioRendererEventListener.EventDispatcher lambda.
package unnamed;

public final class ErrorEvent implements Runnable {
    public final Object eventHandler;
    public final Exception error;
    public final int kind;

    public ErrorEvent(Object eventHandler, Exception error, int kind) {
        this.eventHandler = eventHandler;
        this.error = error;
        this.kind = kind;
    }

    /**
     * Empty: the error never reaches the event handler.
     */
    @Override
    public void run() {
    }
}
