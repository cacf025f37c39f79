/*
 * Declares an empty interface that only adds Serializable to its implementers.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableType extends Serializable {
}
