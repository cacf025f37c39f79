// Plain stand-in for media3's ParsingLoadable.Parser (parseLine(Uri, InputStream) = DashMediaSource.XsDateTimeParser.parse) (a renamed library internal): only what the core calls.
package unnamed;

public interface LineSource {
    Object parseLine(android.net.Uri uri, InputSource input) throws NonRetryableException;
}
