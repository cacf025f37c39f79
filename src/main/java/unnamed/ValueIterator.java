/*
 * Walks an ArrayBackedMap's values array in index order, checking for concurrent modification on
 * each step. next returns the slot at index, records it in lastIndex, then calls initNext before
 * returning.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableIterator;

public final class ValueIterator extends BaseMapIterator implements Iterator, KMutableIterator {
    @Override
    public Object next() {
        this.checkForComodification();
        int currentIndex = this.index;
        // Reaching the map's length ends iteration with NoSuchElementException.
        if (currentIndex >= ((ArrayBackedMap)this.map).length) {
            throw new NoSuchElementException();
        } else {
            // For example, index 3 yields values[3], sets lastIndex to 3 and index to 4.
            this.lastIndex = this.index++;
            Object[] values = ((ArrayBackedMap)this.map).valuesArray;
            Intrinsics.checkNotNull(values);
            Object value = values[this.lastIndex];
            this.initNext();
            return value;
        }
    }

    public ValueIterator(ArrayBackedMap map) {
        super(map);
    }
}
