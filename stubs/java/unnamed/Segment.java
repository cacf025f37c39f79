// Stand-in for media3's MediaPeriod.
package unnamed;

public class Segment {
    public ItemList items = new ItemList(new Item[0]);
    public boolean prepared;

    public void prepare() {
        this.prepared = true;
    }
}
