// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (private in the library).
package unnamed;

import java.io.IOException;

public class EndOfDataException extends IOException {

    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
