/*
 * A single static slot holding one PlaybackState shared across the app.
 */
package unnamed;

public class PlayerConfig {

    public static PlaybackState state;
}
