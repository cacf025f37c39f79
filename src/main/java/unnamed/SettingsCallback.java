package unnamed;

/**
 * Select-dialog callback of a settings row; owner is the settings holder.
 */
public class SettingsCallback {
    public final Object owner;

    public SettingsCallback(Object owner) {
        this.owner = owner;
    }
}
