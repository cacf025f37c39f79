package unnamed;

/**
 * Reads bytes of an image header: big-endian shorts, single bytes, skips.
 */
public interface ByteSource {

    /**
     * Two bytes, high byte first, giving 0 to 65535.
     */
    int readUnsignedShort() throws java.io.IOException;

    short readByte() throws java.io.IOException;

    long skip(long count) throws java.io.IOException;

    int read(byte[] buffer, int length) throws java.io.IOException;
}
