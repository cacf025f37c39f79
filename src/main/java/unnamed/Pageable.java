package unnamed;

/**
 * Takes the result of a paged load.
 */
public interface Pageable {

    /**
     * value is untyped; the receiver casts it to its page type.
     */
    void deliverResult(Object value);
}
