/*
 * Turns each media source refresh for a MediaSourceList into handler work. It drops pending
 * messages with what 2 and queues an empty message with what 22 on the refresh listener's handler.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.exoplayer.source.MediaSource;

public final class SettingsBinding implements MediaSource.MediaSourceCaller {

  public final MediaSourceList settings;

  public SettingsBinding(MediaSourceList settings) {
    this.settings = settings;
  }

  @Override
  public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
    // Throws ClassCastException unless refreshListener is a PlaylistRefreshListener.
    HandlerWrapper handler = ((PlaylistRefreshListener) settings.refreshListener).handler;

    handler.removeMessages(2);
    handler.sendEmptyMessage(22);
  }

}
