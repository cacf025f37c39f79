package unnamed;

import java.util.Map;

public final class KeyIterator extends EntryIteratorBase {
   public final EntryIteratorBase iterator;

   public KeyIterator(EntryIteratorBase iterator) {
      this.iterator = iterator;
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      // Assumes the wrapped iterator yields Map.Entry objects; anything else throws
      // ClassCastException.
      return ((Map.Entry)this.iterator.next()).getKey();
   }
}
