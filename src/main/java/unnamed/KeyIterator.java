/*
 * Adapts an iterator of map entries into an unmodifiable iterator over their keys.
 */
package unnamed;

import java.util.Map;

import com.google.common.collect.UnmodifiableIterator;

public final class KeyIterator extends UnmodifiableIterator {
   public final UnmodifiableIterator iterator;

   public KeyIterator(UnmodifiableIterator iterator) {
      this.iterator = iterator;
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      // Each element must be a Map.Entry, otherwise the cast throws ClassCastException.
      return ((Map.Entry)this.iterator.next()).getKey();
   }
}
