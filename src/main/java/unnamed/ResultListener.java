package unnamed;

/**
 * Takes a posted-back payload.
 */
public interface ResultListener {

    /**
     * The default ignores the payload; override it to act on one.
     */
    default void accept(Object payload) {
    }
}
