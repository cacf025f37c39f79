package unnamed;

/**
 * Told of a resize step (the floating window's scale listener), and takes a posted-back payload.
 */
public interface ResultListener {

    void onLoadStartedWidth(float delta);

    default void accept(Object payload) {
    }
}
