// Stand-in for media3's decoder Buffer.
package unnamed;

public class Buffer {
    public int flags;

    public void clear() {
        this.flags = 0;
    }
}
