// Stand-in for media3's BinarySearchSeeker.TimestampSeeker.
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface SeekIndex {
    SeekResult findSeekPosition(androidx.media3.extractor.ExtractorInput input, long seekTimeUs) throws ReadException, EOFException, ParseException, SourceException, InterruptedIOException, ExtractionException, java.io.IOException, ResponseException, DataException;

    void init();
}
