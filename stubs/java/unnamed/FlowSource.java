package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx.coroutines' Flow (renamed internal): sends its values to a collector.
 */
public interface FlowSource {

    Object load(LoadArgs collector, Continuation continuation);
}
