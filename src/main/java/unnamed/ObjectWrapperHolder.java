package unnamed;

/**
 * Holds the wrapper that owns the pending tasks by Uri.
 */
public class ObjectWrapperHolder {

    /**
     * Untyped and mutable; null until the wrapper is set.
     */
    public Object target;
}
