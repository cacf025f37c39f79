package unnamed;

import java.io.File;

/**
 * Stand-in for NanoHTTPD's DefaultTempFile (renamed internal): a temp file and its key.
 */
public class TempFile {

    public final String key;
    public final File file;

    public TempFile(String key, File file) {
        this.key = key;
        this.file = file;
    }
}
