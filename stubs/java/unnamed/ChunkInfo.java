// Plain stand-in for media3's RtspMediaTrack (RTSP loaders in PlayerEventListener) (a renamed library internal): only what the core calls.
package unnamed;

public class ChunkInfo {
}
