// Stand-in for media3's RtspMediaTrack.
package unnamed;

public class ChunkInfo {
}
