package unnamed;

/**
 * Stand-in for media3's AviChunk (package-private in the library): a chunk of an AVI file with
 * its FourCC type.
 */
public interface Typed {
    int getType();
}
