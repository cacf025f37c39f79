// Stand-in for media3's MediaSourceList.MediaSourceHolder.
package unnamed;

public class TimelineState {
    public final java.util.List<PeriodKey> entries = new java.util.ArrayList<>();
    public Object uid;
    public int offset;
}
