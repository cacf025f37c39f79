package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Glide's DiskCacheWriteLocker.WriteLock (renamed internal).
 */
public class LockEntry {

    public final Lock lock = new ReentrantLock();
    public int holdCount;
}
