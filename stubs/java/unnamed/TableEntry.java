// Plain stand-in for media3's TsExtractor.PmtReader (a renamed library internal): only what the core calls.
package unnamed;

public class TableEntry {
    public final Table table;
    public final int pid;

    public TableEntry(Table table, int pid) {
        this.table = table;
        this.pid = pid;
    }
}
