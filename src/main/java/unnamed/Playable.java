package unnamed;

/**
 * Turns the danmaku on or off.
 */
public interface Playable {

    void onDanmakuToggle(Object value);
}
