// Stand-in for media3's TS SectionReader.
package unnamed;

public class Lazy {
    public final Object reader;

    public Lazy(Object reader) {
        this.reader = reader;
    }
}
