/*
 * Serialized form that holds a BackingMap; on deserialization, readResolve replaces this object
 * with the map's keySet().
 */
package unnamed;

import java.io.Serializable;

public final class SerializedKeySet implements Serializable {
   private static final long serialVersionUID = 0L;
   final BackingMap map;

   public SerializedKeySet(BackingMap map) {
      this.map = map;
   }

   public Object readResolve() {
      return this.map.keySet();
   }
}
