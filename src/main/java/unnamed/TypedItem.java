/*
 * List entry holding a text and the view type its adapter reads through getItemType.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class TypedItem implements MultiItemEntity {
    public int itemType;

    public String text;

    @Override
    public final int getItemType() {
        return itemType;
    }
}
