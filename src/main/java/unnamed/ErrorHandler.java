package unnamed;

/**
 * Handles an error of the merged callbacks; its method is not pinned yet.
 */
public interface ErrorHandler {
}
