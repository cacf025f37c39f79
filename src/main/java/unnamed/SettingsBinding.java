package unnamed;

public final class SettingsBinding implements SettingsListener {

  public final SettingsStore2 settings;

  public SettingsBinding(SettingsStore2 settings) {
    this.settings = settings;
  }

  @Override
  public void apply(SettingsScope scope, ParentCache cache) {
    // Throws ClassCastException unless holder is a SettingsHolder2.
    SettingsEditor editor2 = ((SettingsHolder2) settings.holder).editor;

    editor2.setMode(2);
    editor2.setSize(22);
  }

}
