package unnamed;

/**
 * Stand-in for media3's HlsMediaPlaylist.SegmentBase (HLS is not served): a segment's start
 * relative to its playlist and its length.
 */
public class CumulativeEntry {
    public final long start;
    public final long length;

    public CumulativeEntry(long start, long length) {
        this.start = start;
        this.length = length;
    }
}
