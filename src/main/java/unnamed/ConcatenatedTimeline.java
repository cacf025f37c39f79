/*
 * Presents a list of child Timelines as one Media3 Timeline, numbering windows and periods
 * consecutively across children. The constructor records each child's first global window and
 * period index; lookups binary-search those offset arrays to find the child, delegate with a local
 * index, then add the offset back. Navigation walks children in list order or in the ShuffleOrder,
 * skips empty children, and wraps at the ends only for repeat mode 2 (Player.REPEAT_MODE_ALL).
 * Period uids become Pairs of child uid and child period uid, and uidToIndex maps a child uid back
 * to its position.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

public final class ConcatenatedTimeline extends Timeline {
    public final int childCount;
    public final int windowCount;
    public final int periodCount;
    public final int[] firstPeriodIndices;
    public final int[] firstWindowIndices;
    public final Timeline[] timelines;
    public final Object[] uids;
    public final HashMap uidToIndex;
    public final ShuffleOrder shuffleOrder;

    /**
     * Compared against childCount to detect a timeline with no children.
     */
    public static final int ZERO_INDEX = 0;

    /**
     * Both helpers iterate the same collection in the same order, so the timeline and uid at each
     * index come from the same child source.
     */
    public ConcatenatedTimeline(Collection childSources, ShuffleOrder shuffleOrder) {
        this(getTimelines(childSources), getUids(childSources), shuffleOrder);
    }

    private static Timeline[] getTimelines(Collection childSources) {
        Timeline[] timelines = new Timeline[childSources.size()];
        int index = 0;
        for (ChildSource childSource : (Collection<ChildSource>) childSources) {
            timelines[index++] = childSource.getConfig();
        }
        return timelines;
    }

    private static Object[] getUids(Collection childSources) {
        Object[] uids = new Object[childSources.size()];
        int index = 0;
        for (ChildSource childSource : (Collection<ChildSource>) childSources) {
            uids[index++] = childSource.getData();
        }
        return uids;
    }

    /**
     * With the flag set, steps to the child after this one in shuffleOrder order. Returns -1
     * past the last child in either order.
     */
    public final int nextChildIndex(int index, boolean reverse) {
        // ShuffleOrder returns C.INDEX_UNSET, which is -1, past its last index, matching the -1 of
        // the ordered branch.
        if (reverse) {
            return shuffleOrder.getNextIndex(index);
        } else if (index < childCount - 1) {
            return index + 1;
        }
        return -1;
    }

    /**
     * Mirror of nextChildIndex: with the flag set it steps back through shuffleOrder, otherwise to
     * index - 1, and gives -1 before the first child.
     */
    public final int previousChildIndex(int index, boolean reverse) {
        if (reverse) {
            return shuffleOrder.getPreviousIndex(index);
        } else if (index > 0) {
            return index - 1;
        }
        return -1;
    }

    public ConcatenatedTimeline(Timeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
        this.timelines = timelines;
        this.uids = uids;
        this.shuffleOrder = shuffleOrder;
        int windows = 0;
        int periods = 0;
        uidToIndex = new HashMap();
        // Navigation indexes timelines with values bounded by childCount, so the shuffle order's
        // length must equal the number of timelines.
        this.childCount = shuffleOrder.getLength();
        firstPeriodIndices = new int[timelines.length];
        firstWindowIndices = new int[timelines.length];
        for (int i = 0; i < timelines.length; i++) {
            Timeline timeline = timelines[i];
            // Offsets are prefix sums: children with 2, 0 and 3 windows give firstWindowIndices
            // {0, 2, 2} and windowCount 5, so an empty child shares its offset with the next one.
            firstWindowIndices[i] = windows;
            firstPeriodIndices[i] = periods;
            windows += timeline.getWindowCount();
            periods += timeline.getPeriodCount();
            // A repeated child uid keeps only its last index, so uid lookups resolve to the later
            // child.
            uidToIndex.put(uids[i], i);
        }
        windowCount = windows;
        periodCount = periods;
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == ZERO_INDEX) {
            return -1;
        }
        int index = shuffleModeEnabled
                ? shuffleOrder.getLastIndex()
                : childCount - 1;
        // Steps back past empty children; once every earlier child has been tried,
        // previousChildIndex gives -1 and there is no last window.
        while (timelines[index].isEmpty()) {
            index = previousChildIndex(index, shuffleModeEnabled);
            if (index == -1) {
                return -1;
            }
        }
        // The child's own last window in the same shuffle mode, shifted by that child's window
        // offset.
        return firstWindowIndices[index] +
                timelines[index].getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == ZERO_INDEX) {
            return -1;
        }
        int index = shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;
        while (timelines[index].isEmpty()) {
            index = nextChildIndex(index, shuffleModeEnabled);
            if (index == -1) {
                return -1;
            }
        }
        return firstWindowIndices[index] +
                timelines[index].getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getNextWindowIndex(int periodIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Despite its name, periodIndex is a window index here. Searching for index + 1 with
        // inclusive false picks the last child whose offset is at most the index: with offsets {0,
        // 2, 2}, window 2 maps to child 2, not to the empty child 1.
        int index = Util.binarySearchFloor(firstWindowIndices, periodIndex + 1, false, false);
        int firstWindowIndex = firstWindowIndices[index];
        int nextPeriodIndex = timelines[index]
                .getNextWindowIndex(periodIndex - firstWindowIndex, repeatMode == 2 ? 0 : repeatMode, shuffleModeEnabled);
        if (nextPeriodIndex != -1) {
            return firstWindowIndex + nextPeriodIndex;
        }
        // The child has no next window, so move on to the next non-empty child and take its first
        // window.
        int nextIndex = nextChildIndex(index, shuffleModeEnabled);
        while (nextIndex != -1 && timelines[nextIndex].isEmpty()) {
            nextIndex = nextChildIndex(nextIndex, shuffleModeEnabled);
        }
        if (nextIndex != -1) {
            return firstWindowIndices[nextIndex] +
                    timelines[nextIndex].getFirstWindowIndex(shuffleModeEnabled);
        } else if (repeatMode == 2) {
            // Past the last child in repeat mode 2, wrap to the first window of the whole
            // concatenation.
            return getFirstWindowIndex(shuffleModeEnabled);
        } else {
            return -1;
        }
    }

    @Override
    public final int getPreviousWindowIndex(int periodIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Same child lookup as getNextWindowIndex; stepping back into an earlier child lands on
        // that child's last window.
        int index = Util.binarySearchFloor(firstWindowIndices, periodIndex + 1, false, false);
        int firstWindowIndex = firstWindowIndices[index];
        int previousPeriodIndex = timelines[index]
                .getPreviousWindowIndex(periodIndex - firstWindowIndex, repeatMode == 2 ? 0 : repeatMode, shuffleModeEnabled);
        if (previousPeriodIndex != -1) {
            return firstWindowIndex + previousPeriodIndex;
        }
        int nextIndex = previousChildIndex(index, shuffleModeEnabled);
        while (nextIndex != -1 && timelines[nextIndex].isEmpty()) {
            nextIndex = previousChildIndex(nextIndex, shuffleModeEnabled);
        }
        if (nextIndex != -1) {
            return firstWindowIndices[nextIndex] +
                    timelines[nextIndex].getLastWindowIndex(shuffleModeEnabled);
        } else if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        } else {
            return -1;
        }
    }

    @Override
    public final Window getWindow(int windowIndex, Window window,
                                          long defaultPositionProjectionUs) {
        int index = Util.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowIndex = firstWindowIndices[index];
        int firstPeriodIndex = firstPeriodIndices[index];
        // The child fills the window in place. A child's SINGLE_WINDOW_UID becomes just the child
        // uid, and any other window uid becomes Pair(childUid, windowUid).
        timelines[index].getWindow(windowIndex - firstWindowIndex, window, defaultPositionProjectionUs);
        Object childUid = uids[index];
        window.uid = !Window.SINGLE_WINDOW_UID.equals(window.uid)
                ? Pair.create(childUid, window.uid) : childUid;
        // The child reported local period indices; adding the child's first period index makes
        // them global.
        window.firstPeriodIndex += firstPeriodIndex;
        window.lastPeriodIndex += firstPeriodIndex;
        return window;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // Same index + 1 floor search, run over the period offsets, so empty children sharing an
        // offset are skipped.
        int index = Util.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
        int firstPeriodIndex = firstPeriodIndices[index];
        int firstWindowIndex = firstWindowIndices[index];
        timelines[index].getPeriod(periodIndex - firstPeriodIndex, period, setIds);
        period.windowIndex += firstWindowIndex;
        if (setIds) {
            // With setIds the child must have set a uid, otherwise requireNonNull throws; wrapping
            // it gives the Pair form that getIndexOfPeriod and getPeriodByUid unpack.
            period.uid = Pair.create(uids[index], Objects.requireNonNull(period.uid));
        }
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only Pair uids, as built by getUidOfPeriod and getPeriod, can match; an unknown child
        // uid or an unknown period uid gives -1.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair<Object, Object> childUidPair = (Pair) uid;
        Object childUid = childUidPair.first;
        Object periodUid = childUidPair.second;
        Integer boxedIndex = (Integer) uidToIndex.get(childUid);
        int index = boxedIndex == null ? -1 : boxedIndex;
        if (index == -1) {
            return -1;
        }
        int periodIndex = timelines[index].getIndexOfPeriod(periodUid);
        return periodIndex == -1 ? -1 : firstPeriodIndices[index] + periodIndex;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int index = Util.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
        int firstPeriodIndex = firstPeriodIndices[index];
        return Pair.create(uids[index],
                timelines[index].getUidOfPeriod(periodIndex - firstPeriodIndex));
    }

    @Override
    public final int getWindowCount() {
        return windowCount;
    }

    @Override
    public final int getPeriodCount() {
        return periodCount;
    }

    @Override
    public final Period getPeriodByUid(Object uid, Period period) {
        // Expects a Pair whose first element is a known child uid; other input throws, either from
        // the cast or from indexing with -1.
        Pair childUidPair = (Pair) uid;
        Object childUid = childUidPair.first;
        Object periodUid = childUidPair.second;
        Integer boxedIndex = (Integer) uidToIndex.get(childUid);
        int index = boxedIndex == null ? -1 : boxedIndex;
        int firstWindowIndex = firstWindowIndices[index];
        timelines[index].getPeriodByUid(periodUid, period);
        period.windowIndex += firstWindowIndex;
        // The period keeps the caller's combined uid rather than the child's own uid.
        period.uid = uid;
        return period;
    }
}
