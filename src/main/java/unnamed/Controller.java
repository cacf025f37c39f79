package unnamed;

/**
 * An index of the segments of a stream: their count, times and entries.
 */
public interface Controller {

    long onSeekRange(long a1, long a2);

    boolean isLive();

    long getTimeout();

    IndexEntry getEntry(long index);

    long getStartPosition(long a1, long a2);

    long onSeekBase(long a1, long targetPos);

    long onSeekTo(long defaultPrevented, long targetPos);

    long onPosition(long start, long end);

    long getCount(long a1);

    long getDuration(long a1);
}
