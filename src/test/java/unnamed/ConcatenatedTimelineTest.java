/*
 * Checks how the concatenated timeline combines media3 child timelines. It maps window and period
 * indices and uids across children, steps through play and shuffle order while skipping empty
 * children, and yields no windows when every child is empty. It also checks how NullSafeMapView
 * rewrites one window uid and one period uid. Each child built by single() has exactly one window
 * and one period, and Timeline.EMPTY sits between them, so the empty child shifts child positions
 * but adds no windows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ShuffleOrder;
import androidx.media3.exoplayer.source.SinglePeriodTimeline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConcatenatedTimelineTest {

    /**
     * One window with one period of 1,000,000 microseconds, seekable, neither dynamic nor live,
     * and with no manifest.
     */
    private static Timeline single() {
        return new SinglePeriodTimeline(1_000_000L, true, false, false, null, MediaItem.fromUri("http://127.0.0.1/v.mp4"));
    }

    // children a, (empty) e, b, c; shuffled play order b, a, c, e
    private static final Timeline A = single(), B = single(), C = single();
    private static ConcatenatedTimeline playlist() {
        // The shuffle order is given as child indices 2, 0, 3, 1 with random seed 0.
        return new ConcatenatedTimeline(new Timeline[] {A, Timeline.EMPTY, B, C},
                new Object[] {"a", "e", "b", "c"}, new ShuffleOrder.DefaultShuffleOrder(new int[] {2, 0, 3, 1}, 0));
    }

    @Test
    public void mapsWindowAndPeriodIndicesAndUidsAcrossChildren() {
        ConcatenatedTimeline timeline = playlist();
        // There are four children but only three windows and three periods, because the empty
        // child contributes none.
        assertEquals(3, timeline.getWindowCount());
        assertEquals(3, timeline.getPeriodCount());

        // Window 1 belongs to b, the second non-empty child, so its uid is b's child uid and its
        // only period is period 1.
        Timeline.Window window = timeline.getWindow(1, new Timeline.Window());
        assertEquals("b", window.uid);
        assertEquals(1, window.firstPeriodIndex);
        assertEquals(1, window.lastPeriodIndex);

        Timeline.Period period = timeline.getPeriod(2, new Timeline.Period(), true);
        // A concatenated period uid pairs the child uid with the child's own period uid.
        Object uid = Pair.create("c", C.getUidOfPeriod(0));
        assertEquals(uid, period.uid);
        assertEquals(2, period.windowIndex);
        assertEquals(uid, timeline.getUidOfPeriod(2));
        assertEquals(2, timeline.getIndexOfPeriod(uid));
        assertEquals(2, timeline.getPeriodByUid(uid, new Timeline.Period()).windowIndex);
        // A bare child period uid, or a pair with an unknown child uid, both map to -1.
        assertEquals(-1, timeline.getIndexOfPeriod(C.getUidOfPeriod(0)));
        assertEquals(-1, timeline.getIndexOfPeriod(Pair.create("x", C.getUidOfPeriod(0))));
    }

    @Test
    public void stepsOverEmptyChildrenInPlayAndShuffleOrder() {
        ConcatenatedTimeline timeline = playlist();
        // play order: a -> b skips the empty child; past c ends, or wraps with repeat all
        assertEquals(1, timeline.getNextWindowIndex(0, 0, false));
        assertEquals(-1, timeline.getNextWindowIndex(2, 0, false));
        // Repeat mode 2 is REPEAT_MODE_ALL, so the next window after the last one wraps to 0.
        assertEquals(0, timeline.getNextWindowIndex(2, 2, false));
        assertEquals(0, timeline.getPreviousWindowIndex(1, 0, false));
        // With repeat all, the previous window before the first one wraps to the last, 2.
        assertEquals(2, timeline.getPreviousWindowIndex(0, 2, false));
        // shuffle order b, a, c, then the empty e ends it
        assertEquals(1, timeline.getFirstWindowIndex(true));
        assertEquals(0, timeline.getNextWindowIndex(1, 0, true));
        assertEquals(2, timeline.getNextWindowIndex(0, 0, true));
        assertEquals(-1, timeline.getNextWindowIndex(2, 0, true));
        // The last shuffled window is c, window 2, because e has no window.
        assertEquals(2, timeline.getLastWindowIndex(true));
        assertEquals(0, timeline.getPreviousWindowIndex(2, 0, true));
    }

    @Test
    public void allEmptyChildrenHaveNoWindows() {
        ConcatenatedTimeline timeline = new ConcatenatedTimeline(new Timeline[] {Timeline.EMPTY, Timeline.EMPTY},
                new Object[] {"x", "y"}, new ShuffleOrder.DefaultShuffleOrder(new int[] {1, 0}, 0));
        assertEquals(-1, timeline.getFirstWindowIndex(false));
        assertEquals(-1, timeline.getLastWindowIndex(true));
    }

    @Test
    public void nullSafeViewMapsItsNullValueAndSentinel() {
        Object periodUid = A.getUidOfPeriod(0);
        // The view swaps window uid b for Window.SINGLE_WINDOW_UID and swaps a's period uid pair
        // for NULL_KEY, mapping NULL_KEY back when looking up an index. Other uids pass through
        // unchanged.
        NullSafeMapView view = new NullSafeMapView(playlist(), "b", Pair.create("a", periodUid));
        assertEquals(NullSafeMapView.NULL_KEY, view.getUidOfPeriod(0));
        assertEquals(0, view.getIndexOfPeriod(NullSafeMapView.NULL_KEY));
        assertEquals(NullSafeMapView.NULL_KEY, view.getPeriod(0, new Timeline.Period(), true).uid);
        assertEquals(Pair.create("b", B.getUidOfPeriod(0)), view.getUidOfPeriod(1));
        assertEquals(Timeline.Window.SINGLE_WINDOW_UID, view.getWindow(1, new Timeline.Window()).uid);
        // Window a is not the replaced one, so its uid stays a.
        assertEquals("a", view.getWindow(0, new Timeline.Window()).uid);
    }
}
