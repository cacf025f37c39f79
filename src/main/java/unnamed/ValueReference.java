/*
 * WeakRef subclass whose getValue returns a separately stored volatile value.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class ValueReference<V> extends WeakRef<V> {

  public volatile V value = null;

  /**
   * Value starts null until it is assigned.
   */
  public ValueReference(ReferenceQueue<Object> queue, V referent, int hash) {
    super(queue, referent, hash);
  }

  @Override
  public final V getValue() {
    return this.value;
  }

}
