package unnamed;

/**
 * Stand-in for OkGo's progress listener (OkGo is not served).
 */
public interface OutputEndpoint {
}
