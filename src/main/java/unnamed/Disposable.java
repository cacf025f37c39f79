package unnamed;

/**
 * An item that can be disposed of.
 */
public interface Disposable {

    /**
     * What force changes is left to each implementation.
     */
    void dispose(boolean force);
}
