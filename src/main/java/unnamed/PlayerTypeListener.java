package unnamed;

/**
 * Callback behind the player settings dialog; target is the settings holder whose decoder row it
 * updates.
 */
public class PlayerTypeListener {
    /**
     * Untyped; the settings page passes its DriveDialog here.
     */
    public final Object target;

    public PlayerTypeListener(Object target) {
        this.target = target;
    }
}
