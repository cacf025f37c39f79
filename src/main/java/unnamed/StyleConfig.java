/*
 * Lazily builds one shared default style with empty text, a fixed ARGB color and offsets of 18 and
 * -25, using double-checked locking on the class. The volatile field lets readers that skip the
 * lock see a fully built config. Its fields are public and mutable, so any caller's changes reach
 * every user.
 */
package unnamed;

public final class StyleConfig {
    public String text;
    public int color;
    public float offsetX;
    public float offsetY;
    public static volatile StyleConfig instance;

    public static StyleConfig getDefault() {
        if (instance == null) {
            synchronized (StyleConfig.class) {
                // A caller that waited here finds the config that the first one built.
                if (instance == null) {
                    StyleConfig config = new StyleConfig();
                    config.text = "";
                    config.color = 0xAEAEAEAE;
                    config.offsetX = 18.0F;
                    config.offsetY = -25F;
                    instance = config;
                }
            }
        }
        return instance;
    }
}
