// Plain stand-in for media3's MediaSourceList.MediaSourceHolder (a renamed library internal): only what the core calls.
package unnamed;

public class TimelineState {
    public final java.util.List<PeriodKey> entries = new java.util.ArrayList<>();
    public Object uid;
    public int offset;
}
