// Stand-in for media3's Timeline.
package unnamed;

public class PlayerTimeline {
    public final java.util.List<Object> periodUids = new java.util.ArrayList<>();
    public final java.util.List<Long> periodPositions = new java.util.ArrayList<>();

    /**
     * Empty here when there are no periods; media3's Timeline counts windows instead.
     */
    public boolean isEmpty() {
        return this.periodUids.isEmpty();
    }

    public PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
        int index = this.periodUids.indexOf(uid);
        period.uid = uid;
        period.window = index < 0 ? 0L : this.periodPositions.get(index);
        return period;
    }
}
