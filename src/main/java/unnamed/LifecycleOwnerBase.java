/*
 * LifecycleOwner that also has to supply a SavedStateRegistry alongside its lifecycle.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleOwnerBase extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
