/*
 * Gives media3 a track selection over a group and its track indices whose choice never moves from
 * index 0 of the selection.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import java.util.List;

/**
 * A selection that always reports index 0, reason 0 and no selection data, and ignores updates.
 */
public final class PlaceholderTrackSelection extends BaseTrackSelection {

  /**
   * The base class requires at least one track index.
   */
  public PlaceholderTrackSelection(TrackGroup group, int[] tracks) {
    super(group, tracks);
  }

  @Override
  public void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List queue,
      MediaChunkIterator[] iterators) {
    // Do nothing.
  }

  /**
   * Index 0 is the first entry of this selection's own track list, not track 0 of the group.
   */
  @Override
  public int getSelectedIndex() {
    return 0;
  }

  @Override
  public int getSelectionReason() {
    return 0;
  }

  @Override
  public Object getSelectionData() {
    return null;
  }
  
}
