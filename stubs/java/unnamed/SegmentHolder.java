// Stand-in for media3's MergingMediaPeriod.
package unnamed;

public class SegmentHolder {
    public Segment[] segments;
    public int counter;
    public ItemList items;
    public Dispatcher dispatcher;

    public SegmentHolder(Segment[] segments, Dispatcher dispatcher) {
        this.segments = segments;
        this.counter = segments.length;
        this.dispatcher = dispatcher;
    }

    public interface Dispatcher {
        void dispatch(SegmentHolder holder);

        void notifyReady(SegmentHolder holder);
    }
}
