/*
 * Mirrors a lifecycle's started state into the saved-state registry's shared started flag.
 * ON_START sets the flag and ON_STOP clears it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final SavedStateRegistry target;

    public LifecycleStateObserver(SavedStateRegistry savedStateRegistry) {
        this.target = savedStateRegistry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event lifecycleEvent) {
        SavedStateRegistry savedStateRegistry = this.target;
        BooleanUtils.requireNonNullParam(savedStateRegistry, "this$0");
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            savedStateRegistry.started = true;
        } else if (lifecycleEvent != Lifecycle.Event.ON_STOP) {
            return;
        } else {
            savedStateRegistry.started = false;
        }
    }
}
