package unnamed;

/**
 * Adds access to the saved-state registry.
 */
public interface LifecycleOwnerBase extends LifecycleOwnerBase2 {
    StateRegistry getSavedStateRegistry();
}
