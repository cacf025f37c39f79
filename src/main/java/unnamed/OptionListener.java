package unnamed;

/**
 * Choice callback of the select dialog.
 */
public interface OptionListener {
    /**
     * position and option describe the same choice.
     */
    void onOptionSelected(int position, Object option);
}
