// Stand-in for media3's TsExtractor.
package unnamed;

public class Table {
    public final android.util.SparseArray<Lazy> map = new android.util.SparseArray<>();
    public int size;
    public int mode;
}
