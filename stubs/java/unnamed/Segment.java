// Plain stand-in for media3's MediaPeriod (child of MergingMediaPeriod) (a renamed library internal): only what the core calls.
package unnamed;

public class Segment {
    public ItemList items = new ItemList(new Item[0]);
    public boolean prepared;

    public void prepare() {
        this.prepared = true;
    }
}
