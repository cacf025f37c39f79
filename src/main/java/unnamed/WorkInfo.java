package unnamed;

/**
 * The outcome of a background job: its id, its data, or its error.
 */
public class WorkInfo {

    public final String id;
    public final Object data;
    public final Throwable error;

    public WorkInfo(String id, Object data, Throwable error) {
        this.id = id;
        this.data = data;
        this.error = error;
    }

    /**
     * Same as the constructor. Any of the three may be null.
     */
    public static WorkInfo create(String id, Object data, Throwable error) {
        return new WorkInfo(id, data, error);
    }
}
