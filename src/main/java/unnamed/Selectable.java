package unnamed;

/**
 * Told which item is selected.
 */
public interface Selectable {

    /**
     * The default ignores the selection; index is the selected item's position.
     */
    default void onSelected(int index) {
    }
}
