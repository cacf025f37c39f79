/*
 * Caches decoded Glide resources in least-recently-used order, bounded by their total byte size
 * rather than by how many entries it holds. It shrinks itself in response to system memory-trim
 * callbacks. Each resource it evicts is handed to the listener, which must be an Engine.
 */
package unnamed;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public final class ByteSizeCache extends LruCache {
    /**
     * Set from outside after construction; while it is null, evicted resources are dropped without
     * notice.
     */
    public MemoryCache.ResourceRemovedListener listener;

    @Override
    public final int getSize(Object value) {
        Resource entry = (Resource) value;
        // A null value still weighs one unit against the limit.
        if (entry == null) {
            return 1;
        }
        return entry.getSize();
    }

    // Clear the cache on severe memory pressure, halve it on moderate pressure
    public final void onTrimMemory(int level) {
        // Levels not named below change nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(0);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)) {
            long currentMaxSize;
            synchronized (this) {
                currentMaxSize = getMaxSize();
            }
            // Only the contents are cut; the maximum stays unchanged. For example, a 100 MB cache
            // holding 80 MB evicts from the least-recently-used end until at most 50 MB remains.
            trimToSize(currentMaxSize / 2);
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        Resource newEntry = (Resource) value;
        MemoryCache.ResourceRemovedListener currentListener = listener;
        if (currentListener != null && newEntry != null) {
            // The listener is cast directly, so any listener that is not an Engine throws
            // ClassCastException on the first eviction.
            Engine dispatcher = (Engine) currentListener;
            dispatcher.onResourceRemoved(newEntry);
        }
    }

    public ByteSizeCache(long maxSize) {
        super(maxSize);
    }
}
