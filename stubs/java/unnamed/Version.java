package unnamed;

// Stands in for androidx.window's core Version (major.minor.patch-description), not served here.
public final class Version {

    public final int major;
    public final String description;
    public final int minor;
    public final int patch;

    public Version(int major, String description, int minor, int patch) {
        this.major = major;
        this.description = description;
        this.minor = minor;
        this.patch = patch;
    }
}
