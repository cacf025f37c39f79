package unnamed;

/**
 * Knows the current page index.
 */
public interface PageHolder {

    int getIndex();
}
