// Plain stand-in for media3's DecoderOutputBuffer (releaseOutputBuffer argument) (a renamed library internal): only what the core calls.
package unnamed;

public interface OutputBufferBase {
}
