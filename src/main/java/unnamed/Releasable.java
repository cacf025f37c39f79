package unnamed;

/**
 * Told when its owner lets it go; most implementers keep nothing to free.
 */
public interface Releasable {

    /**
     * Both default to doing nothing, so implementers override only what they hold.
     */
    default void onRelease() {
    }

    default void release() {
    }
}
