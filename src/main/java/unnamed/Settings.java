package unnamed;

/**
 * Immutable holder. The constructor takes level, width, height, label, code, enabled, which is not
 * the field order.
 */
public final class Settings {
    public final boolean enabled;
    public final int height;
    public final String label;
    public final int level;
    public final String code;
    public final int width;

    public Settings(int i, int i2, int i3, String str, String str2, boolean z) {
        this.label = str;
        this.level = i;
        this.enabled = z;
        this.code = str2;
        this.width = i2;
        this.height = i3;
    }
}
