/*
 * Queues commands and passes them one at a time to the wrapped executor; active holds the task
 * passed off, and lock guards both it and the queue.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Executor that runs tasks serially. */
public final class SerialExecutor implements Executor {

    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;
    public final Object lock = new Object();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            tasks.add(new TaskRunnable(1, this, command));
            // A new task starts at once only when nothing is active; otherwise it waits in the
            // queue.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        synchronized (lock) {
            // When the queue is empty, active becomes null, so the next execute call starts the
            // chain again.
            if ((active = tasks.poll()) != null) {
                executor.execute(active);
            }
        }
    }
}
