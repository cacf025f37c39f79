/*
 * Presents a backing map as a map whose values are one-element immutable sets, answering size, key
 * lookups, the key set, hashing and the partial-view flag straight from that map. Entries are
 * produced by wrapping the backing map's entry iterator in an EntryAdapter, and values are wrapped
 * on each call to get.
 */
package unnamed;

import javax.annotation.CheckForNull;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

public final class ImmutableMapAdapter extends MapViewBase {
    /**
     * Every query goes through this map, so the view reflects it rather than holding its own
     * entries.
     */
    final BackingMap outer;

    public ImmutableMapAdapter(BackingMap backingMap, KeyIterator keyIterator) {
        super();
        this.outer = backingMap;
    }

    @Override
    public final boolean containsKey(@CheckForNull Object obj) {
        return this.outer.containsKey(obj);
    }

    @Override
    public final ImmutableSet createKeySet() {
        return this.outer.keySet();
    }

    @Override
    public final UnmodifiableIterator entryIterator() {
        UnmodifiableIterator iterator = this.outer.entrySet().iterator();
        return new EntryAdapter(iterator, 0);
    }

    @Override
    @CheckForNull
    public final ImmutableSet get(@CheckForNull Object obj) {
        Object value = this.outer.get(obj);
        // A key the backing map lacks yields null rather than an empty set, so callers can tell
        // absence from a present value.
        if (value == null) {
            return null;
        }
        return ImmutableSet.of(value);
    }

    @Override
    public final int hashCode() {
        return this.outer.hashCode();
    }

    @Override
    public final boolean isHashCodeFast() {
        return this.outer.isHashCodeFast();
    }

    @Override
    public final boolean isPartialView() {
        return this.outer.isPartialView();
    }

    @Override
    public final int size() {
        return this.outer.size();
    }

    @Override
    public final Object writeReplace() {
        return super.writeReplace();
    }
}
