package unnamed;

/**
 * Stand-in for media3's BaseMediaChunkIterator as the code uses it (the HLS segment iterator is
 * not served, and the served base also needs a data spec): an index that runs over a range of
 * chunks, with the chunk's start and end.
 */
public abstract class LongIndexRange {
    public final long from;
    public final long to;
    public long position;

    public LongIndexRange(long from, long to) {
        this.from = from;
        this.to = to;
        this.position = from - 1;
    }

    public final void checkIndex() {
        if (this.position < this.from || this.position > this.to) {
            throw new java.util.NoSuchElementException();
        }
    }

    public abstract long getMax();

    public abstract long getMin();
}
