package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public final class SettingsBinding implements MediaSource.MediaSourceCaller {

  public final SettingsStore2 settings;

  public SettingsBinding(SettingsStore2 settings) {
    this.settings = settings;
  }

  @Override
  public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
    // Throws ClassCastException unless holder is a SettingsHolder2.
    SettingsEditor editor = ((SettingsHolder2) settings.holder).editor;

    editor.setMode(2);
    editor.setSize(22);
  }

}
