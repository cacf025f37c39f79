package unnamed;

/**
 * A role of TaggedHolder that the code never calls through.
 */
public interface Sink {
}
