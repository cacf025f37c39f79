// Stand-in for media3's HandlerWrapper.
package unnamed;

public class TaskRunner extends TaskQueue {
    public final android.os.Handler handler;

    public TaskRunner(android.os.Handler handler) {
        this.handler = handler;
    }

    // Tasks that are not runnable are dropped.
    public boolean post(Object task) {
        return task instanceof Runnable && this.handler.post((Runnable) task);
    }
}
