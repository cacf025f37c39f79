package unnamed;

/**
 * Stand-in for Glide's Poolable (renamed internal): a key that goes back to its pool.
 */
public interface Evictable {

    void release();
}
