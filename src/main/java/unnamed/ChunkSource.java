/*
 * Declares a source that is cleared, skipped, seeked and limited by long positions, fills
 * CuesWithTiming buffers and returns chunks as immutable lists.
 */
package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

public interface ChunkSource {
    void clear();

    long skip(long j);

    long seek(long j);

    void setLimit(long j);

    boolean fillBuffer(CuesWithTiming dataBuffer, long j);

    ImmutableList getChunk(long j);
}
