// Stand-in for media3's DefaultTrackSelector TrackInfo.Factory.
package unnamed;

public interface ChunkFactory {
    com.google.common.collect.ImmutableList buildChunk(int rendererIndex, androidx.media3.common.TrackGroup trackGroup, int[] formatSupport);
}
