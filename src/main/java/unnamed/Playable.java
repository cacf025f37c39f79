package unnamed;

/**
 * Turns the danmaku on or off, and labels the on/off choice.
 */
public interface Playable {

    /**
     * value is the option picked in the on/off choice.
     */
    void onDanmakuToggle(Object value);

    String formatSwitchState(Object value);
}
