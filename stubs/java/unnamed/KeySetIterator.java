package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the key iterator of Guava's AbstractMapBasedMultimap.KeySet (anonymous there): remove drops the
 * key's collection and lowers the owner's total by its size.
 */
public final class KeySetIterator implements Iterator {
    public final KeySetView owner;
    public final Iterator entryIterator;
    public Map.Entry entry;

    public KeySetIterator(KeySetView owner, Iterator entryIterator) {
        this.owner = owner;
        this.entryIterator = entryIterator;
    }

    @Override
    public boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public Object next() {
        this.entry = (Map.Entry) this.entryIterator.next();
        return this.entry.getKey();
    }

    @Override
    public void remove() {
        if (this.entry == null) {
            throw new IllegalStateException();
        }
        Collection collection = (Collection) this.entry.getValue();
        this.entryIterator.remove();
        this.owner.owner.totalSize -= collection.size();
        collection.clear();
        this.entry = null;
    }
}
