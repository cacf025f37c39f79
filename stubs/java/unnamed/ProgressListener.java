// Plain stand-in for media3's Loader.Callback implemented by PlayerEventListener (guess); TaggedHolder implements the same name, role unfixed (maybe OkGo Progress.Action) (a renamed library internal): only what the core calls.
package unnamed;

import java.io.IOException;

public interface ProgressListener {
    default void onDataRead(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
    }

    default void onBlock(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    default RangeSpec shouldRetry(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        return null;
    }
}
