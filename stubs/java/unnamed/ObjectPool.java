package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's PoolableManager (not served).
 */
public interface ObjectPool {
}
