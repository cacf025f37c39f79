package unnamed;

final public class CacheState {
    public final int capacity;
    public boolean dirty;
    public final LongHolder counter;
    public boolean ready;
    public boolean closed;
    public long lastWrite;
    public long lastRead;
    public long lastAccess;
    public final Lock lock;

    public CacheState(int capacity) {
        this.capacity = capacity;
        this.counter = new LongHolder(0L);
        // Timestamps start at Long.MIN_VALUE + 1, below any value a real update would store.
        this.lastWrite = -9223372036854775807L;
        this.lastRead = -9223372036854775807L;
        this.lastAccess = -9223372036854775807L;
        this.lock = new Lock();
    }

    // Resets the buffer with the shared byte array, marks it ready and clears the holder's length
    public final void fillBuffer(Holder holder) {
        byte[] data = ObjectUtils.bytes;
        // Writes the entire shared array, then marks ready before clearing the holder's length.
        lock.write(data.length, data);
        this.ready = true;
        holder.length = 0;
    }
}
