// Stand-in for media3's AudioRendererEventListener.EventDispatcher lambda.
package unnamed;

public final class BufferingTask implements Runnable {
    public final Object holder;
    public final boolean value;
    public final int kind;

    public BufferingTask(Object holder, boolean value, int kind) {
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    /**
     * Empty; media3's lambda notifies the listener.
     */
    @Override
    public void run() {
    }
}
