package unnamed;

/**
 * Refreshes its view.
 */
public interface Refreshable {

    void refresh();
}
