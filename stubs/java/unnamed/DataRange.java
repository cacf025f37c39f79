// Stand-in for media3's ExtractorInput.
package unnamed;

import java.io.EOFException;

public class DataRange {
    public final byte[] data;
    public int position;
    // Bytes read ahead of position; rewound to 0 by the caller.
    public int readPosition;

    public DataRange(byte[] data) {
        this.data = data;
    }

    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (this.position + length > this.data.length) {
            if (allowEndOfInput && this.position == this.data.length) {
                return false;
            }
            throw new EOFException();
        }
        System.arraycopy(this.data, this.position, target, offset, length);
        this.position += length;
        return true;
    }

    public boolean read(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        return readFully(target, offset, length, allowEndOfInput);
    }

    public boolean skipFully(int length, boolean allowEndOfInput) throws EOFException {
        if (this.position + length > this.data.length) {
            if (allowEndOfInput) {
                return false;
            }
            throw new EOFException();
        }
        this.position += length;
        return true;
    }

    public void skip(int length) throws EOFException {
        skipFully(length, false);
    }
}
