package unnamed;

/**
 * A role of PlayerEventListener that the code never calls through.
 */
public interface Provider {
}
