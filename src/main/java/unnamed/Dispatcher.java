package unnamed;

/**
 * A role of MultiTypeCallback and TaggedHolder that the code never calls through.
 */
public interface Dispatcher {
}
