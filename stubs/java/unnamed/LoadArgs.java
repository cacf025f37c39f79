package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx.coroutines' FlowCollector (renamed internal): takes each value of a flow.
 */
public interface LoadArgs {

    Object emit(Object value, Continuation continuation);
}
