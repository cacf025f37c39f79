// Stand-in for media3's TsExtractor.PmtReader.
package unnamed;

public class TableEntry {
    public final Table table;
    public final int pid;

    public TableEntry(Table table, int pid) {
        this.table = table;
        this.pid = pid;
    }
}
