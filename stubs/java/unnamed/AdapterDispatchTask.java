// Stand-in for media3's AudioRendererEventListener.EventDispatcher lambda.
package unnamed;

public final class AdapterDispatchTask implements Runnable {
    public final Object holder;
    public final Object adapter;
    public final int kind;

    public AdapterDispatchTask(Object holder, Object adapter, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    /**
     * Empty here; media3's lambda notifies the listener.
     */
    @Override
    public void run() {
    }
}
