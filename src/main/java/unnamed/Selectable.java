package unnamed;

/**
 * Told which item is selected.
 */
public interface Selectable {

    void onSelected(int index);
}
