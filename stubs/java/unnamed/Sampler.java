// Stand-in for media3's TsPayloadReader SectionPayloadReader.
package unnamed;

public interface Sampler {
    void onFinished(ChunkInfo timestampAdjuster, ChunkMeta output, Stats idGenerator);

    void parseBits(androidx.media3.common.util.ParsableByteArray sectionData);
}
