// Stand-in for InputStream argument of media3's ParsingLoadable.Parser.parse.
package unnamed;

public class InputSource extends java.io.FilterInputStream {
    public InputSource(java.io.InputStream in) {
        super(in);
    }
}
