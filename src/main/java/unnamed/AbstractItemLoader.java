/*
 * Declares loading items from a raw list and retrieving one by index.
 */
package unnamed;

import java.util.List;

public abstract class AbstractItemLoader {
	public abstract void loadItems(List list);

	public abstract LoadedItem getItem(int index);
}
