package unnamed;

/**
 * Stand-in for media3's ExoPlayerImplInternal as a playlist refresh listener (package-private in
 * the library): holds the handler its messages go through.
 */
public class SettingsHolder2 {
    public SettingsEditor editor;
}
