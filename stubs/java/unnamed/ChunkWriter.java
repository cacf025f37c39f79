// Plain stand-in for media3's MediaMetricsListener (pendingPlayerError, dropped/played frames, ioErrorType) (a renamed library internal): only what the core calls.
package unnamed;

public class ChunkWriter implements ChunkRecord {
    public ChunkInfo info;
    public int count;
    public int total;
    public Object data;
}
