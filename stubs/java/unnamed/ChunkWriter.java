// Stand-in for media3's MediaMetricsListener.
package unnamed;

public class ChunkWriter implements ChunkRecord {
    public ChunkInfo info;
    public int count;
    public int total;
    public Object data;
}
