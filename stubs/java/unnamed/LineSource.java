// Stand-in for media3's ParsingLoadable.Parser.
package unnamed;

public interface LineSource {
    Object parseLine(android.net.Uri uri, InputSource input) throws NonRetryableException;
}
