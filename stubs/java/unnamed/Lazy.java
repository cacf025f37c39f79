// Plain stand-in for media3's TS SectionReader (wraps a PmtReader) (a renamed library internal): only what the core calls.
package unnamed;

public class Lazy {
    public final Object reader;

    public Lazy(Object reader) {
        this.reader = reader;
    }
}
