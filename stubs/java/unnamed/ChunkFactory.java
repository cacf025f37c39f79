// Stand-in for media3's DefaultTrackSelector TrackInfo.Factory.
package unnamed;

public interface ChunkFactory {
    Chunk buildChunk(int rendererIndex, androidx.media3.common.TrackGroup trackGroup, int[] formatSupport);
}
