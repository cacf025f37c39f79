package unnamed;

import java.util.List;

/**
 * A list of items shown by an adapter; dirty once the adapter has them.
 */
public class QueueHolder {

    public List items;
    public Adapter adapter;
    public boolean dirty;
    /**
     * -1 means nothing is selected yet.
     */
    public int selected = -1;

    public interface Adapter {
        void setData(List items);
    }

    /** Selects the item at index; mode 1 also marks the list dirty. */
    public void select(int index, int mode) {
        this.selected = index;
        // Any other mode only moves the selection.
        if (mode == 1) this.dirty = true;
    }
}
