package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Flattens a map of key to value list into one pair per value, keyed by the list's key.
 */
public final class NestedEntryIterator extends EntryIteratorBase {
    public final EntryIteratorBase outerIterator;
    public Object currentKey;
    public EntryIteratorBase innerIterator;

    public NestedEntryIterator(MultiMap ma) {
        this.outerIterator = ma.map.entrySet().iterator();
        this.currentKey = null;
        this.innerIterator = EmptyCollections.emptyIterator;
    }

    @Override
    public final boolean hasNext() {
        // Assumes no value list is empty: an empty list after the last non-empty one makes hasNext
        // true while next then fails.
        return innerIterator.hasNext() || outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Moves to the next map entry only once the current list is used up; the key stays fixed
        // for all of that list's values.
        if (!innerIterator.hasNext()) {
            Map.Entry<Object, ValueList> entry = (Map.Entry<Object, ValueList>) outerIterator.next();
            currentKey = entry.getKey();
            innerIterator = entry.getValue().iterator();
        }
        Object key = currentKey;
        Objects.requireNonNull(key);
        Object value = innerIterator.next();
        return new KeyValuePair(key, value);
    }
}
