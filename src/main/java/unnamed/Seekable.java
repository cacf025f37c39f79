package unnamed;

import java.io.IOException;

/**
 * A source that can be closed.
 */
public interface Seekable {

    /**
     * May throw IOException, which callers must handle.
     */
    void close() throws IOException;
}
