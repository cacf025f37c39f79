package unnamed;

/**
 * Saves a setting chosen in a dialog.
 */
public interface ErrorHandler {

    /**
     * kind picks the setting; the type of value depends on that kind.
     */
    void saveSetting(int kind, Object value);
}
