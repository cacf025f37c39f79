package unnamed;

/**
 * Label and choice of a switch option in the select dialog.
 */
public interface OptionFormatter {
    String toDisplayText(Object option);

    /**
     * position is the option's index in the dialog's list.
     */
    void saveSetting(int position, Object option);
}
