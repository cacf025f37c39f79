package unnamed;

public final class ByteSizeCache extends SizeCache {
    public ListenerSet listener;

    @Override
    public final int sizeOf(Object value) {
        // A null value still counts as size 1.
        PlayerOptions entry = (PlayerOptions) value;
        if (entry == null) {
            return 1;
        }
        return entry.getSize();
    }

    // Clear the cache on severe memory pressure, halve it on moderate pressure
    public final void onTrimMemory(int level) {
        // 40 is TRIM_MEMORY_BACKGROUND, 20 TRIM_MEMORY_UI_HIDDEN and 15
        // TRIM_MEMORY_RUNNING_CRITICAL; other levels change nothing.
        if (level >= 40) {
            trimToSize(0);
        } else if (level >= 20 || (level == 15)) {
            long currentMaxSize;
            synchronized (this) {
                currentMaxSize = this.maxSize;
            }
            // A max of 100 trims to 50.
            trimToSize(currentMaxSize / 2);
        }
    }

    @Override
    public final void onEntryRemoved(Object key, Object value) {
        PlayerOptions newEntry = (PlayerOptions) value;
        ListenerSet currentListener = listener;
        // Listeners hear only about non-null removed values.
        if (currentListener != null && newEntry != null) {
            Dispatcher dispatcher = (Dispatcher) currentListener;
            dispatcher.events.notifyChanged(newEntry, true);
        }
    }

    public ByteSizeCache(long maxSize) {
        super(maxSize);
    }
}
