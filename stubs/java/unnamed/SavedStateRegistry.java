package unnamed;

/**
 * Stand-in for androidx.savedstate's SavedStateRegistry, whose started flag is package-private there:
 * saving state is allowed while started.
 */
public final class SavedStateRegistry {
    public boolean started;
}
