/*
 * Flattens an ImmutableMultimap into one key/value entry per value by walking the entries of its
 * asMap view and, inside each entry, that key's value collection. The outer iterator, current key
 * and inner iterator are shared state that next() advances together.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.collect.UnmodifiableIterator;

public final class NestedEntryIterator extends UnmodifiableIterator {
    public final UnmodifiableIterator outerIterator;
    public Object currentKey;
    public UnmodifiableIterator innerIterator;

    public NestedEntryIterator(ImmutableMultimap ma) {
        this.outerIterator = ma.asMap().entrySet().iterator();
        this.currentKey = null;
        // Starting with an empty inner iterator makes the first next() pull the first key from the
        // outer iterator.
        this.innerIterator = ImmutableSet.of().iterator();
    }

    @Override
    public final boolean hasNext() {
        // Safe because multimap keys always have at least one value, so a remaining outer entry
        // always yields another element.
        return innerIterator.hasNext() || outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Example: {a=[1,2], b=[3]} gives (a,1), (a,2), then here switches to b and gives (b,3).
        if (!innerIterator.hasNext()) {
            Map.Entry<Object, ImmutableCollection> entry = (Map.Entry<Object, ImmutableCollection>) outerIterator.next();
            currentKey = entry.getKey();
            innerIterator = entry.getValue().iterator();
        }
        Object key = currentKey;
        Objects.requireNonNull(key);
        Object value = innerIterator.next();
        return Maps.immutableEntry(key, value);
    }
}
