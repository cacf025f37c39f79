package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's objectpool Pool (not served).
 */
public interface Pool {

    PoolItem obtain();

    void release(PoolItem item);
}
