// Stand-in for media3's Loader.Callback implemented by PlayerEventListener.
package unnamed;

import java.io.IOException;

public interface ProgressListener {
    default void onDataRead(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
    }

    default void onBlock(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    /**
     * Null by default here; media3's callback has no default and must return a load error action.
     */
    default RangeSpec shouldRetry(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        return null;
    }
}
