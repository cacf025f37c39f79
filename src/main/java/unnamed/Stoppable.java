package unnamed;

/**
 * Label and choice of an option in the select dialog (PlayerEventListener's settings kinds).
 */
public interface Stoppable {
    String formatValue(Object value);
    void onSettingChanged(int position, Object value);
}
