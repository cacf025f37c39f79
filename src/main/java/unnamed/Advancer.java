package unnamed;

/**
 * Says whether a given kind (an int) can be handled.
 */
public interface Advancer {

    /**
     * The meaning of kind is left to each implementer.
     */
    boolean canHandle(int kind);
}
