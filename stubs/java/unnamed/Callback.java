// Stand-in for media3's DecoderOutputBuffer.Owner.
package unnamed;

public interface Callback {
    void consume(OutputBufferBase outputBuffer);
}
