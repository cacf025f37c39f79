package unnamed;

/**
 * Positions, counts and limits are all passed as long values.
 */
public interface ChunkSource {
    void clear();

    long skip(long j);

    long seek(long j);

    void setLimit(long j);

    boolean fillBuffer(DataBuffer dataBuffer, long j);

    Chunk getChunk(long j);
}
