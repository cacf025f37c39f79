package unnamed;

import android.util.SparseArray;

/**
 * All caches are created eagerly. viewCache is keyed by int.
 */
public final class CacheHolder {
    public final RecyclePool primaryPool = new RecyclePool();
    public final SparseArray viewCache = new SparseArray();
    public final StateStore stateCache = new StateStore();
    public final RecyclePool secondaryPool = new RecyclePool();

    public CacheHolder() {}
}
