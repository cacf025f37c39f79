/*
 * Holds one fixed set of values: a level, a width and height, a label, a code and an enabled flag,
 * all set at construction.
 */
package unnamed;

public final class Settings {
    public final boolean enabled;
    public final int height;
    public final String label;
    public final int level;
    public final String code;
    public final int width;

    public Settings(int level, int width, int height, String label, String code, boolean enabled) {
        this.label = label;
        this.level = level;
        this.enabled = enabled;
        this.code = code;
        this.width = width;
        this.height = height;
    }
}
