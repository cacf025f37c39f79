package unnamed;

/**
 * Stand-in for androidx.fragment's FragmentManagerImpl (package-private there): the fragment manager a host
 * callback creates.
 */
public final class ActivityHelper {
}
