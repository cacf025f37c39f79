// Stand-in for media3's BinarySearchSeeker.TimestampSeeker.
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface SeekIndex {
    SeekResult findSeekPosition(Holder input, long seekTimeUs) throws ReadException, EOFException, ParseException, SourceException, InterruptedIOException, ExtractionException, RtpDataSourceException, ResponseException, DataException;

    void init();
}
