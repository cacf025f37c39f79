package unnamed;

/**
 * Adds and removes listeners for the moment a context becomes available.
 */
public interface ContextAwareRegistry {
  void addOnContextAvailableListener(ContextAvailableListener contextAvailableListener);

  void removeOnContextAvailableListener(ContextAvailableListener contextAvailableListener);
}
