package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for a kotlinx.coroutines flow operator's collector (renamed internal): passes each
 * value on to the downstream collector.
 */
public class LoadRunner implements LoadArgs {

    public final LoadArgs downstream;
    public final Object transform;

    public LoadRunner(LoadArgs downstream, Object transform) {
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
