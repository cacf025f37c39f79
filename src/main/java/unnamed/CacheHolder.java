/*
 * Groups four empty, raw-typed collections created per instance: two ArrayMap pools, an int-keyed
 * SparseArray and a long-keyed LongSparseArray.
 */
package unnamed;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

public final class CacheHolder {
    public final ArrayMap primaryPool = new ArrayMap();
    public final SparseArray viewCache = new SparseArray();
    public final LongSparseArray stateCache = new LongSparseArray();
    public final ArrayMap secondaryPool = new ArrayMap();

    public CacheHolder() {}
}
