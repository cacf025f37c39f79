package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's BaseDanmaku (not served): one item with its key, its
 * duration, where it is placed and how far it reaches.
 */
public class StartupEntry {
    public int key;
    public long duration;
    public float baseline;
    public final Position position = new Position();
    public final Bounds bounds = new Bounds();

    public int getKey() {
        return this.key;
    }

    public long getDuration() {
        return this.duration;
    }

    public static class Position {
        public float offset;
    }

    public static class Bounds {
        public float size;
    }
}
