/*
 * Bundles flags, timestamps and a reusable byte buffer for one state holder; fillBuffer empties
 * that buffer, sets ready and rewinds the given input's peek position.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;

final public class CacheState {
    public final int capacity;
    public boolean dirty;
    public final TimestampAdjuster counter;
    public boolean ready;
    public boolean closed;
    public long lastWrite;
    public long lastRead;
    public long lastAccess;
    public final ParsableByteArray lock;

    public CacheState(int capacity) {
        this.capacity = capacity;
        this.counter = new TimestampAdjuster(0L);
        // Each of the three timestamps starts at Long.MIN_VALUE + 1, so all begin equal.
        this.lastWrite = -9223372036854775807L;
        this.lastRead = -9223372036854775807L;
        this.lastAccess = -9223372036854775807L;
        this.lock = new ParsableByteArray();
    }

    // Resets the buffer with the shared byte array, marks it ready and clears the holder's length
    public final void fillBuffer(ExtractorInput holder) {
        byte[] data = Util.EMPTY_BYTE_ARRAY;
        // Resetting to the empty array leaves a limit of zero, so nothing remains to read.
        lock.reset(data, data.length);
        this.ready = true;
        // Rewinding the peek position makes later peeks restart at the input's read position.
        holder.resetPeekPosition();
    }
}
