/*
 * Builds ImmutableSortedMap builders that keep a source map's comparator, so maps rebuilt from a
 * serialized form sort their keys in the same order as the map the factory was created from.
 */
package unnamed;

import java.util.Comparator;

import com.google.common.collect.ImmutableSortedMap;

public final class ComparatorBuilderFactory extends SortedBuilderBase {
   private static final long serialVersionUID = 0L;
   private final Comparator<Object> comparator;

   public ComparatorBuilderFactory(ImmutableSortedMap spec) {
      super(spec);
      this.comparator = spec.comparator();
   }

   @Override
   public ImmutableSortedMap.Builder makeBuilder(int size) {
      // The size hint is ignored; only the comparator captured in the constructor shapes the new
      // builder.
      return new ImmutableSortedMap.Builder(this.comparator);
   }
}
