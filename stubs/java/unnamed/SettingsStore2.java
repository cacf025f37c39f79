package unnamed;

/**
 * Stand-in for media3's MediaSourceList (package-private in the library): holds its playlist
 * refresh listener.
 */
public class SettingsStore2 {
    public Object holder;
}
