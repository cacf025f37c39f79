// Stand-in for media3's LongArray.
package unnamed;

// One class serves its three uses: a growable long list, a load error with its attempt number,
// and the float window's holder.
public class FloatCallbacks {
    public Object holder;
    public Object exception;
    public int attempt;
    public int size;
    public long[] values;

    public FloatCallbacks(int capacity) {
        this.values = new long[capacity];
    }

    public void add(long value) {
        if (this.size == this.values.length) {
            this.values = java.util.Arrays.copyOf(this.values, this.size * 2);
        }
        this.values[this.size++] = value;
    }
}
