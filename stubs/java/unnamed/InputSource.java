// Plain stand-in for InputStream argument of media3's ParsingLoadable.Parser.parse (DataSourceInputStream); must be an InputStream (a renamed library internal): only what the core calls.
package unnamed;

public class InputSource extends java.io.FilterInputStream {
    public InputSource(java.io.InputStream in) {
        super(in);
    }
}
