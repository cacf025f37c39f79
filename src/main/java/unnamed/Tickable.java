package unnamed;

import java.io.IOException;

/**
 * Rewinds a marked stream (Glide DataRewinder role) and fixes its mark.
 */
public interface Tickable {

    /**
     * Declared to throw IOException, so callers must handle a failed rewind.
     */
    Object resetAndGet() throws IOException;

    void onElementStart();
}
