package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public final class SettingsBinding implements MediaSource.MediaSourceCaller {

  public final SettingsStore2 settings;

  public SettingsBinding(SettingsStore2 settings) {
    this.settings = settings;
  }

  @Override
  public void onSourceInfoRefreshed(MediaSource scope, Timeline cache) {
    // Throws ClassCastException unless holder is a SettingsHolder2.
    SettingsEditor editor2 = ((SettingsHolder2) settings.holder).editor;

    editor2.setMode(2);
    editor2.setSize(22);
  }

}
