package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Stand-in for Guava's IteratorBasedImmutableMap (package-private there): a read-only map whose entries come
 * from entryIterator and whose keys come from createKeySet.
 */
public abstract class MapViewBase extends AbstractMap {
    public abstract Set createKeySet();

    public abstract UnmodifiableIterator entryIterator();

    public abstract boolean isHashCodeFast();

    public abstract boolean isPartialView();

    public Object writeReplace() {
        return ImmutableMap.copyOf(this);
    }

    /**
     * A new set is built on each call, whereas Guava's ImmutableMap caches its key and entry sets.
     */
    @Override
    public Set keySet() {
        return createKeySet();
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return entryIterator();
            }

            @Override
            public int size() {
                return MapViewBase.this.size();
            }
        };
    }
}
