/*
 * Presents the keys of a map whose values are collections as a set. Queries delegate to
 * map.keySet(), while removals go through owner so that its totalSize drops by the size of each
 * removed collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;

/** Key set view of a multimap whose removals keep the owner's total size in sync. */
public class KeySetView extends AbstractSetView {

  public final MapBackedMultimap owner;

  public KeySetView(MapBackedMultimap multimap, Map map) {
    super(map);
    owner = multimap;
  }

  @Override
  public final void clear() {
    // Removes each key through the KeySetIterator rather than with map.clear(), so every key goes
    // through the iterator's removal.
    Iterators.removeIf(iterator(), Predicates.alwaysTrue());
  }

  @Override
  public final boolean containsAll(Collection c) {
    return map.keySet().containsAll(c);
  }

  @Override
  public final boolean equals(Object object) {
    return this == object || map.keySet().equals(object);
  }

  @Override
  public final int hashCode() {
    return map.keySet().hashCode();
  }

  @Override
  public final Iterator iterator() {
    Iterator entryIterator = map.entrySet().iterator();
    return new KeySetIterator(this, entryIterator);
  }

  @Override
  public final boolean remove(Object o) {
    // Removing a key mapped to three values clears that collection and lowers owner.totalSize by
    // 3. An absent key or an empty collection returns false.
    Collection collection = (Collection) map.remove(o);
    int size = 0;
    if (collection != null) {
      size = collection.size();
      collection.clear();
      owner.totalSize -= size;
    }
    return size > 0;
  }
}
