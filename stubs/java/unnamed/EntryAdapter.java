package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

/**
 * Stand-in for the entry iterator of Guava's ImmutableMap.MapViewOfValuesAsSingletonSets (kind 0; anonymous
 * there): each entry (key, value) becomes (key, {value}).
 */
public final class EntryAdapter extends UnmodifiableIterator {
    public final UnmodifiableIterator iterator;
    public final int kind;

    public EntryAdapter(UnmodifiableIterator iterator, int kind) {
        this.iterator = iterator;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) this.iterator.next();
        return Maps.immutableEntry(entry.getKey(), ImmutableSet.of(entry.getValue()));
    }
}
