package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Stand-in for Guava's MapMakerInternalMap.AbstractWeakKeyEntry (package-private there): an entry whose key is
 * weakly held, with its hash.
 */
public abstract class WeakRef<K> extends WeakReference<K> {
    public final int hash;

    public WeakRef(ReferenceQueue queue, K key, int hash) {
        super(key, queue);
        this.hash = hash;
    }

    public abstract Object getValue();
}
