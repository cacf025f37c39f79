package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class RangeSpec {
    public final int type;
    public final long length;
    /**
     * The length must not be negative; the three-argument constructor skips this check.
     */
    public RangeSpec(int i, long j) {
        Assertions.checkArgument(j >= 0);
        this.type = i;
        this.length = j;
    }
    public static RangeSpec parse(Holder holder, ByteReader byteReader) throws EOFException, InterruptedIOException, ReadException, MalformedException, UnknownSizeException, EndOfDataException, RtpDataSourceException, InvalidStateException, ResultException {
        holder.readFully(byteReader.bytes, 0, 8, false);
        byteReader.skip(0);
        int readInt = byteReader.readInt();
        long readLong = byteReader.readLong();
        return new RangeSpec(readInt, readLong, false);
    }
    /**
     * Only types 0 and 1 are accepted.
     */
    public boolean isValid() {
        int i = this.type;
        return i == 0 || i == 1;
    }
    public RangeSpec(int i, long j, boolean z) {
        this.type = i;
        this.length = j;
    }
}
