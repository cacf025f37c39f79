// Stand-in for media3's MatroskaExtractor.
package unnamed;

import java.io.EOFException;

public class ParserState {
    public final android.util.SparseArray<TrackFormat> tracks = new android.util.SparseArray<>();
    public final ElementReader elementReader = new ElementReader();
    public ChunkMeta eventSink;
    public androidx.media3.common.util.ParsableByteArray scratch;
    public androidx.media3.common.util.ParsableByteArray buffer;
    public androidx.media3.common.util.ParsableByteArray byteReader;
    public TrackFormat currentTrack;
    public FloatCallbacks cueTimes;
    public FloatCallbacks cuePositions;
    public boolean cueRecorded;
    public boolean initialized;
    public boolean durationKnown;
    public boolean hasDuration;
    public boolean hasHeader;
    public long durationUs = -9223372036854775807L;
    public long elementStart;
    public long headerOffset;
    public long segmentOffset = -1L;
    public long segmentLength;
    public long pendingOffset = -1L;
    public int pendingSize = -1;
    public long timecodeScale = -9223372036854775807L;
    public long timecodeUnit = 1000000L;
    public long unknownTimestamp;
    public long blockTimeUs;
    public int blockType;
    public int parseState;
    public int trackId;
    public int headerSize;
    public int frameCount;
    public int frameIndex;
    public int laceFlag;
    public int[] lacingSizes;
    // Bytes of scratch already filled for the current block.
    public int scratchLength;

    /**
     * media3 fails when the timecode scale is unset; here timecodeUnit is used as is, so 5 with
     * the default 1000000 gives 5000000.
     */
    public long toUnsigned(long timecode) {
        return timecode * this.timecodeUnit / 1000;
    }

    public void beginElement(int id) throws NonRetryableException {
        if (this.currentTrack == null) {
            throw NonRetryableException.createForMalformedContainer("Element " + id + " must be in a TrackEntry", null);
        }
    }

    public void beginEntry(int id) throws NonRetryableException {
        if (this.cueTimes == null) {
            throw NonRetryableException.createForMalformedContainer("Element " + id + " must be in a Cues", null);
        }
    }

    /**
     * Unlike media3, the scratch array is not grown to length first.
     */
    public void readAhead(DataRange range, int length) throws EOFException {
        if (this.scratchLength >= length) {
            return;
        }
        range.read(this.scratch.getData(), this.scratchLength, length - this.scratchLength, false);
        this.scratchLength = length;
    }

    // Samples are not decoded: the frame's bytes are passed over.
    public int readLaceValue(DataRange range, TrackFormat track, int size, boolean sizeOnly) throws EOFException {
        if (!sizeOnly) {
            range.skip(size);
        }
        return size;
    }

    /**
     * Only the scratch count is reset; media3 hands the sample's time, flags, size and offset to
     * the track's output.
     */
    public void emitFrame(TrackFormat track, long timeUs, int flags, int size, int offset) {
        this.scratchLength = 0;
    }
}
