/*
 * Declares one operation that turns a list into a single object.
 */
package unnamed;

import java.util.List;

public interface Transformer {
    Object transform(List list);
}
