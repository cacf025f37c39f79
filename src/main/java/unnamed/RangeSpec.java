/*
 * Holds a type code and a length, either read from an 8-byte header in extractor input or shared
 * as fixed retry decisions. The two-argument constructor rejects negative lengths. The
 * three-argument one, used by parse and the constants, stores its values unchecked.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

public final class RangeSpec {
    public final int type;
    public final long length;
    // Load error actions: only RETRY is valid; the retry delay is unset.
    public static final RangeSpec RETRY = new RangeSpec(0, -9223372036854775807L, false);
    public static final RangeSpec DONT_RETRY = new RangeSpec(2, -9223372036854775807L, false);
    public RangeSpec(int type, long length) {
        Assertions.checkArgument(length >= 0);
        this.type = type;
        this.length = length;
    }
    /**
     * Needs 8 readable bytes, since readFully throws EOFException if the input ends first;
     * byteReader must hold at least 8 bytes and is rewound to 0 before decoding.
     */
    public static RangeSpec parse(ExtractorInput holder, ParsableByteArray byteReader) throws EOFException, InterruptedIOException, IOException {
        holder.readFully(byteReader.getData(), 0, 8, false);
        byteReader.setPosition(0);
        // The 8 bytes hold the type and a 32-bit little-endian length.
        int readInt = byteReader.readInt();
        long readLong = byteReader.readLittleEndianUnsignedInt();
        return new RangeSpec(readInt, readLong, false);
    }
    public boolean isValid() {
        int i = this.type;
        return i == 0 || i == 1;
    }
    public RangeSpec(int type, long length, boolean unchecked) {
        this.type = type;
        this.length = length;
    }
}
