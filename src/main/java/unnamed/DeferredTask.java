package unnamed;

/**
 * A task run later through execute.
 */
public abstract class DeferredTask implements Runnable {

    public static void execute(DeferredTask task) {
        // Runs at once on the calling thread. Nothing is deferred here.
        task.run();
    }
}
