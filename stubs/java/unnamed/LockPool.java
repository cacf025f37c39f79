package unnamed;

import java.util.ArrayDeque;

/**
 * Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool (renamed internal): keeps up to 10
 * released lock entries for reuse.
 */
public class LockPool {

    public final int kind;
    public final ArrayDeque<LockEntry> entries = new ArrayDeque<>();

    public LockPool(int kind) {
        this.kind = kind;
    }

    public LockEntry obtain() {
        synchronized (entries) {
            LockEntry entry = entries.poll();
            return entry != null ? entry : new LockEntry();
        }
    }

    public void recycle(LockEntry entry) {
        synchronized (entries) {
            if (entries.size() < 10) entries.offer(entry);
        }
    }
}
