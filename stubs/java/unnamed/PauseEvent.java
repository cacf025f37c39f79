// Stand-in for media3's AudioRendererEventListener.EventDispatcher lambda.
package unnamed;

public final class PauseEvent implements Runnable {
    public final Object eventHandler;
    public final boolean value;
    public final int kind;

    public PauseEvent(Object eventHandler, boolean value, int kind) {
        this.eventHandler = eventHandler;
        this.value = value;
        this.kind = kind;
    }

    /**
     * run does nothing here; the library's lambda calls the listener.
     */
    @Override
    public void run() {
    }
}
