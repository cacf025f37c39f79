package unnamed;

/**
 * Holds a spinner row whose choice is reset to the first item.
 */
public class ItemHolder {
    public final Object holder;

    /**
     * holder is untyped; its user casts it to the spinner row.
     */
    public ItemHolder(Object holder) {
        this.holder = holder;
    }
}
