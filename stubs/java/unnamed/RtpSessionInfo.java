package unnamed;

/**
 * Stand-in for media3's RtspMessageChannel.InterleavedBinaryDataListener (RTSP is not served);
 * the code only returns it.
 */
public interface RtpSessionInfo {
}
