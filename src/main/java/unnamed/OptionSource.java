package unnamed;

/**
 * A settings option and the callback that owns its row.
 */
public class OptionSource {
    public final Object callback;

    /**
     * callback is untyped; its user casts it to the row owner.
     */
    public OptionSource(Object callback) {
        this.callback = callback;
    }
}
