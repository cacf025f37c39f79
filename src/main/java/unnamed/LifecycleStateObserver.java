package unnamed;

public final class LifecycleStateObserver implements LifecycleObserver {
    public final SavedStateRegistry target;

    public LifecycleStateObserver(SavedStateRegistry savedStateRegistry) {
        this.target = savedStateRegistry;
    }

    @Override // unnamed.LifecycleObserver
    public final void onStateChanged(LifecycleOwnerBase2 lifecycleOwnerBase2, LifecycleEvent lifecycleEvent) {
        SavedStateRegistry savedStateRegistry = this.target;
        BooleanUtils.themedClassChecked(savedStateRegistry, "this$0");
        // Only ON_START and ON_STOP change the started flag. Every other event leaves it as it is.
        if (lifecycleEvent == LifecycleEvent.ON_START) {
            savedStateRegistry.started = true;
        } else if (lifecycleEvent != LifecycleEvent.ON_STOP) {
            return;
        } else {
            savedStateRegistry.started = false;
        }
    }
}
