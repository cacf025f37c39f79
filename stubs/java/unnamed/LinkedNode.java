package unnamed;

import java.util.List;

/**
 * Stand-in for Glide's GroupedLinkedMap.LinkedEntry (renamed internal): a ring node that starts
 * linked to itself.
 */
public class LinkedNode {

    public final Object key;
    public List values;
    public LinkedNode next;
    public LinkedNode prev;

    public LinkedNode(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
