package unnamed;

/**
 * Holds the settings page for the pickers' callbacks.
 */
public class SettingsHolder {
    /**
     * The fragment the pickers' callbacks act on; fixed at construction.
     */
    public final SettingsFragment fragment;

    public SettingsHolder(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
