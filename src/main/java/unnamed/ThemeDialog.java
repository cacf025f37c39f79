package unnamed;

/**
 * Holds the settings page for the theme picker.
 */
public class ThemeDialog {
    /**
     * The settings page passed in. It is final, so it never changes.
     */
    public final SettingsFragment panel;

    public ThemeDialog(SettingsFragment panel) {
        this.panel = panel;
    }
}
