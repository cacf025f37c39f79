package unnamed;

/**
 * Counts runs down under its lock: finishes at zero, fails below.
 */
public class CountdownTask {

    public final Object lock = new Object();
    public boolean cancelled;
    public long remaining;
    public boolean finished;
    public Exception failure;

    /**
     * remaining counts the runs left: zero finishes and below zero fails.
     */
    public CountdownTask(long remaining) {
        this.remaining = remaining;
    }

    public void finish() {
        this.finished = true;
    }

    public void fail(Exception e) {
        this.failure = e;
    }
}
