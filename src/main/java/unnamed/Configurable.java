package unnamed;

/**
 * Takes a new API (config) address.
 */
public interface Configurable {
    void configure(String url);
}
