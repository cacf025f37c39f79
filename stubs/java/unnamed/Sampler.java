// Plain stand-in for media3's TsPayloadReader SectionPayloadReader (init/consume) (a renamed library internal): only what the core calls.
package unnamed;

public interface Sampler {
    void onFinished(ChunkInfo timestampAdjuster, ChunkMeta output, Stats idGenerator);

    void parseBits(Lock sectionData);
}
