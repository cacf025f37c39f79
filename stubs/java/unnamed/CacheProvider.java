package unnamed;

/**
 * Stand-in for Glide's DiskCache (renamed internal): get (getCacheDir) and put (onReady) by key,
 * and clear (release).
 */
public interface CacheProvider {

    java.io.File getCacheDir(com.bumptech.glide.load.Key key);

    void onReady(com.bumptech.glide.load.Key key, TimedText writer);

    void release();
}
