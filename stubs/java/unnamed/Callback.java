// Plain stand-in for media3's DecoderOutputBuffer.Owner (output buffers handed back, MultiTypeCallback) (a renamed library internal): only what the core calls.
package unnamed;

public interface Callback {
    void consume(OutputBufferBase outputBuffer);
}
