package unnamed;

/**
 * Delivers a clock tick to its listener (kind 1).
 */
public final class ClockTick implements Runnable {
    public final ClockListener listener;
    public final int kind;

    public ClockTick(ClockListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is not read. Every run calls onTick.
        listener.onTick();
    }
}
