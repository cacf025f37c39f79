package unnamed;

/**
 * Holds the settings page for the player pickers (scale, ads, DoH, cache, decoder, preload, path).
 */
public class DriveDialog {
    /**
     * Final, so the settings page is fixed for this holder's life.
     */
    public final SettingsFragment panel;

    public DriveDialog(SettingsFragment panel) {
        this.panel = panel;
    }
}
