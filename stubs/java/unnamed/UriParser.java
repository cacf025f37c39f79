package unnamed;

import android.net.Uri;

/**
 * Stand-in for media3's ParsingLoadable.Parser in the form AssetMediaDataSource implements and
 * calls (the name Encoder there stood for it too).
 */
public interface UriParser {

    Object open(Uri uri, InputSource input) throws ParseError;
}
