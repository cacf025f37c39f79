// Plain stand-in for media3's decoder Buffer (clear(); pooled subtitle output buffer in MultiTypeCallback) (a renamed library internal): only what the core calls.
package unnamed;

public class Buffer {
    public int flags;

    public void clear() {
        this.flags = 0;
    }
}
