// Stand-in for media3's ExtractorInput.
package unnamed;

import java.io.EOFException;

// readFully and skipFully peek ahead of position; read and skip consume.
public class DataRange {
    public final byte[] data;
    public int position;
    // How far the peeks have gone past position.
    public int readPosition;

    public DataRange(byte[] data) {
        this.data = data;
    }

    private boolean ensure(int from, int length, boolean allowEndOfInput) throws EOFException {
        if (from + length <= this.data.length) {
            return true;
        }
        if (allowEndOfInput && from == this.data.length) {
            return false;
        }
        throw new EOFException();
    }

    /**
     * Despite its name this peeks: it moves only readPosition, as media3's peekFully does, while
     * media3's readFully consumes.
     */
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        int from = this.position + this.readPosition;
        if (!ensure(from, length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(this.data, from, target, offset, length);
        this.readPosition += length;
        return true;
    }

    public boolean skipFully(int length, boolean allowEndOfInput) throws EOFException {
        if (!ensure(this.position + this.readPosition, length, allowEndOfInput)) {
            return false;
        }
        this.readPosition += length;
        return true;
    }

    public boolean read(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (!ensure(this.position, length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(this.data, this.position, target, offset, length);
        this.position += length;
        this.readPosition = Math.max(0, this.readPosition - length);
        return true;
    }

    public void skip(int length) throws EOFException {
        ensure(this.position, length, false);
        this.position += length;
        this.readPosition = Math.max(0, this.readPosition - length);
    }
}
