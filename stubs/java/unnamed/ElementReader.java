// Stand-in for media3's VarintReader.
package unnamed;

import java.io.EOFException;

public class ElementReader {
    // Length in bytes of the last varint read.
    public int idLength;
    private final byte[] scratch = new byte[8];

    // Reads an EBML varint: the leading zero bits of the first byte give its length.
    public long readVint(DataRange input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws EOFException {
        if (!input.read(this.scratch, 0, 1, allowEndOfInput)) {
            return -1;
        }
        int first = this.scratch[0] & 0xFF;
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0 || length > maximumAllowedLength) {
            return -2;
        }
        input.read(this.scratch, 1, length - 1, false);
        long value = removeLengthMask ? first & ~(0x80 >> (length - 1)) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (this.scratch[i] & 0xFF);
        }
        this.idLength = length;
        return value;
    }
}
