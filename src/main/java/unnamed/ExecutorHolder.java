/*
 * Holds an executor, a Releasable and a WebView, plus one cached thread pool shared across the
 * class.
 */
package unnamed;

import android.webkit.WebView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public ExecutorService executor;
    public Releasable releasable;
    public WebView view;

    /**
     * Created once when the class loads; it adds threads on demand and reuses idle ones.
     */
    public static final ExecutorService cachedExecutor = Executors.newCachedThreadPool();

}
