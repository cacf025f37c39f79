package unnamed;

import java.util.List;

/**
 * A selection that always reports index 0, reason 0 and no selection data, and ignores updates.
 */
public final class PlaceholderTrackSelection extends BaseSelection {

  public PlaceholderTrackSelection(TrackGroupData group, int[] tracks) {
    super(group, tracks);
  }

  /**
   * Playback position and buffering are ignored, so the selection never changes.
   */
  @Override
  public void update(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List queue,
      ChunkIterator[] iterators) {
    // Do nothing.
  }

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
