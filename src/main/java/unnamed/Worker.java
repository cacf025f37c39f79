package unnamed;

/**
 * A background job with an id; its callback hears of a failure.
 */
public abstract class Worker {

    public String id;
    public Callback callback;

    public interface Callback {
        void onError(WorkInfo workInfo);
    }

    public abstract void execute() throws Exception;

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onSuccess() {
    }
}
