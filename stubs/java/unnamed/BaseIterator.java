package unnamed;

import java.util.Iterator;

/**
 * Stand-in for Guava's TransformedIterator (package-private there): each element of the backing iterator
 * passes through key().
 */
public abstract class BaseIterator implements Iterator {
    public final Iterator backingIterator;

    public BaseIterator(Iterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    public abstract Object key(Object from);

    @Override
    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return key(this.backingIterator.next());
    }

    @Override
    public final void remove() {
        this.backingIterator.remove();
    }
}
