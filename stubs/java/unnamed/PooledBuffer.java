// Plain stand-in for media3's SubtitleOutputBuffer released by CeaDecoder.releaseOutputBuffer (a renamed library internal): only what the core calls.
package unnamed;

public class PooledBuffer extends Buffer implements OutputBufferBase {
}
