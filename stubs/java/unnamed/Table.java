// Plain stand-in for media3's TsExtractor (PMT reader map, remaining PMTs) (a renamed library internal): only what the core calls.
package unnamed;

public class Table {
    public final android.util.SparseArray<Lazy> map = new android.util.SparseArray<>();
    public int size;
    public int mode;
}
