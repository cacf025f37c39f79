/*
 * Stores objects by index in an AtomicReferenceArray and swaps in a larger copy when a set goes
 * past the end. Reads past the end return null. Size reports the array length, not how many slots
 * hold values.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicGrowableArray {

  private volatile AtomicReferenceArray<Object> array;

  public AtomicGrowableArray(final int size) {
    array = new AtomicReferenceArray<>(size);
  }

  public Object get(final int index) {
    final AtomicReferenceArray<Object> array = this.array;
    return index < array.length() ? array.get(index) : null;
  }

  public void set(final int index, final Object element) {
    final AtomicReferenceArray<Object> fragment = this.array;
    final int len1;
    if(index < (len1 = fragment.length())) {
      fragment.set(index, element);
      return;
    }
    // Grow to twice the current length, or just enough to hold the index if that is larger.
    final int len2 = Math.max(index + 1, len1 * 2);
    final AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(len2);
    for(int i = 0; i < len1; i++) {
      grown.set(i, fragment.get(i));
    }
    grown.set(index, element);
    array = grown;
  }

  public int size() {
    return array.length();
  }

}
