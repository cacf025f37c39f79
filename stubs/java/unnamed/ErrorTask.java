// Stand-in for media3's AudioRendererEventListener.EventDispatcher lambda.
package unnamed;

public final class ErrorTask implements Runnable {
    public final Object eventHandler;
    public final Exception error;
    public final int kind;

    public ErrorTask(Object eventHandler, Exception error, int kind) {
        this.eventHandler = eventHandler;
        this.error = error;
        this.kind = kind;
    }

    /**
     * Empty body: no listener is told of the error.
     */
    @Override
    public void run() {
    }
}
