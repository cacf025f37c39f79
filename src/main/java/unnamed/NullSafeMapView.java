package unnamed;

public final class NullSafeMapView extends ForwardingCache {
   public final Object nullSentinel;
   public final Object nullValue;
   
   public static final Object NULL_KEY = new Object();

   public NullSafeMapView(ParentCache backingMap, Object nullSentinel, Object nullValue) {
      super(backingMap);
      this.nullSentinel = nullSentinel;
      this.nullValue = nullValue;
   }
   
   @Override
   public final int indexOf(Object key) {
      // A NULL_KEY lookup is redirected to nullValue when one is set; other keys pass through.
      return delegate.indexOf(NULL_KEY.equals(key) && nullValue != null ? nullValue : key);
   }

   @Override
   public final EntryHolder putEntry(int index, EntryHolder entry, boolean overwrite) {
      delegate.putEntry(index, entry, overwrite);
      // Only on overwrite does a stored key equal to nullValue become NULL_KEY, after the delegate
      // stores it.
      if (LineParser.areEqual(entry.key, nullValue) && overwrite) {
         entry.key = NULL_KEY;
      }

      return entry;
   }

   @Override
   public final Object getValue(int index) {
      Object value = delegate.getValue(index);
      // Values equal to nullValue are returned as NULL_KEY.
      value = LineParser.areEqual(value, nullValue) ? NULL_KEY : value;
      return value;
   }

   @Override
   public final TransferTarget addEntry(int index, TransferTarget node, long weight) {
      delegate.addEntry(index, node, weight);
      // After the delegate adds it, a node whose id equals nullSentinel gets PLACEHOLDER_ID.
      if (LineParser.areEqual(node.id, nullSentinel)) {
         node.id = TransferTarget.PLACEHOLDER_ID;
      }

      return node;
   }
}
