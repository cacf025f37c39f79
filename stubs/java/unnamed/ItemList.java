// Stand-in for media3's TrackGroupArray.
package unnamed;

public class ItemList {
    public final Item[] items;
    public final int count;

    public ItemList(Item[] items) {
        this.items = items;
        this.count = items.length;
    }

    public Item get(int index) {
        return this.items[index];
    }
}
