// Stand-in for media3's ExtractorOutput.
package unnamed;

public interface ChunkMeta {
    void push(SeekInfo seekMap);
}
