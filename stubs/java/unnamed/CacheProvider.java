package unnamed;

/**
 * Stand-in for Glide's DiskCache (renamed internal). Its get and put (getCacheDir, onReady) take
 * the cache key type, Callback2, which another part names.
 */
public interface CacheProvider {

    void release();
}
