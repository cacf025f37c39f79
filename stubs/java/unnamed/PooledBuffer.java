// Stand-in for media3's SubtitleOutputBuffer released by CeaDecoder.releaseOutputBuffer.
package unnamed;

public class PooledBuffer extends Buffer implements OutputBufferBase {
}
