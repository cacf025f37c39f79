package unnamed;

/**
 * Stand-in for androidx.lifecycle's CreationExtras (lifecycle 2.5; the served lifecycle 2.3.1 has none):
 * the extras a view-model factory receives.
 */
public abstract class CreationExtras {
}
