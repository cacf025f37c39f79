package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's Poolable (not served): a link in a free list.
 */
public class PoolItem {

    public Object next;
    public boolean inPool;
}
