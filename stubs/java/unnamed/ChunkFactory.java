// Plain stand-in for invented interface on merged MultiTypeCallback; probably DefaultTrackSelector TrackInfo.Factory (buildChunk) (a renamed library internal): only what the core calls.
package unnamed;

public interface ChunkFactory {
    Chunk buildChunk(int rendererIndex, androidx.media3.common.TrackGroup trackGroup, int[] formatSupport);
}
