// Stand-in for media3's DecoderOutputBuffer.
package unnamed;

public interface OutputBufferBase {
}
