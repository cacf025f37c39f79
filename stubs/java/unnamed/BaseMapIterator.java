/*
 * Holds index at the next present slot; remove deletes the slot last returned and resyncs the mod
 * count.
 */
package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Stand-in for Kotlin's MapBuilder.Itr (internal there): walks the present slots of an ArrayBackedMap and
 * removes the slot last returned.
 */
public abstract class BaseMapIterator {
    public final ArrayBackedMap map;
    public int index;
    public int lastIndex = -1;
    public int expectedModCount;

    public BaseMapIterator(ArrayBackedMap map) {
        this.map = map;
        this.expectedModCount = map.modCount;
        initNext();
    }

    public final void initNext() {
        while (this.index < this.map.length && this.map.removed[this.index]) {
            this.index++;
        }
    }

    public final boolean hasNext() {
        return this.index < this.map.length;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final void remove() {
        checkForComodification();
        if (this.lastIndex == -1) {
            throw new IllegalStateException();
        }
        this.map.removeKeyAt(this.lastIndex);
        this.lastIndex = -1;
        this.expectedModCount = this.map.modCount;
    }
}
