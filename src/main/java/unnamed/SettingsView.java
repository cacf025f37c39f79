package unnamed;

/**
 * Holds the settings page for the language picker.
 */
public class SettingsView {
    public final SettingsFragment fragment;

    /**
     * Only keeps the fragment; the language picker reaches the page through it.
     */
    public SettingsView(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
