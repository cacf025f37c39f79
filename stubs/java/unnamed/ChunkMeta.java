// Plain stand-in for media3's ExtractorOutput (TsExtractor PatReader.init) (a renamed library internal): only what the core calls.
package unnamed;

public interface ChunkMeta {
    void push(SeekInfo seekMap);
}
