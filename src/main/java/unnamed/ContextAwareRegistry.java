/*
 * Declares how listeners are registered and removed for notice that a context has become
 * available.
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface ContextAwareRegistry {
  void addOnContextAvailableListener(OnContextAvailableListener contextAvailableListener);

  void removeOnContextAvailableListener(OnContextAvailableListener contextAvailableListener);
}
