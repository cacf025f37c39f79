/*
 * Checks when StartupDispatcher accepts or rejects a StartupEntry and what state it keeps
 * afterwards. Each test builds a dispatcher through dispatcher(), which links it to the shared
 * host, a session with key 7 and metrics base 30, and a last item of key 7 with bounds size 50 and
 * baseline 80. tryDispatch returns 0 when it accepts an item and 1 when it rejects one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupDispatcherTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh host; changing
     * host.disabled affects every dispatcher made from it in that test.
     */
    private final DispatchHost host = new DispatchHost();
    private final StartupEntry last = item(7, 0, 0);

    /**
     * Sets the fields directly instead of going through a dispatch. The last item is the same
     * object the rejection test later passes back in.
     */
    private StartupDispatcher dispatcher() {
        StartupDispatcher dispatcher = new StartupDispatcher(host);
        dispatcher.session = new DispatchSession();
        dispatcher.session.key = 7;
        dispatcher.session.metrics.base = 30;
        last.bounds.size = 50;
        last.baseline = 80;
        dispatcher.lastItem = last;
        return dispatcher;
    }

    /**
     * Only the key, position offset and duration are set; the other fields keep what StartupEntry
     * starts with.
     */
    private static StartupEntry item(int key, float offset, long duration) {
        StartupEntry entry = new StartupEntry();
        entry.key = key;
        entry.position.offset = offset;
        entry.duration = duration;
        return entry;
    }

    @Test
    public void acceptsAnItemPastTheLastOneAndKeepsItsBalance() {
        StartupDispatcher dispatcher = dispatcher();
        assertEquals(0, dispatcher.tryDispatch(item(7, 60, 100)));
        assertTrue(dispatcher.dispatched);
        // The offset of 60 lies past the last item, and the dispatch leaves a negative balance of
        // exactly -10.
        assertEquals(-10f, dispatcher.balance, 0f);
        // the negative balance rejects the next item, and survives a reset
        dispatcher.reset();
        // The same offset with a longer duration is rejected after reset(), which shows that
        // reset() does not clear the balance.
        assertEquals(1, dispatcher.tryDispatch(item(7, 60, 200)));
        assertNull(dispatcher.pendingItem);
        assertEquals(1, dispatcher.count);
    }

    @Test
    public void rejectsAsItsRulesSay() {
        StartupDispatcher dispatcher = dispatcher();
        // an item that overlaps the last one waits
        StartupEntry overlapping = item(7, 10, 100);
        // An offset of 10 lies inside the last item's size of 50, so the item is held as
        // pendingItem instead of being dispatched.
        assertEquals(1, dispatcher.tryDispatch(overlapping));
        assertFalse(dispatcher.dispatched);
        assertSame(overlapping, dispatcher.pendingItem);
        // the last item is never dispatched again
        assertEquals(1, dispatcher.tryDispatch(last));
        assertNull(dispatcher.pendingItem);
        // a first item of another key is rejected
        StartupDispatcher other = dispatcher();
        // A fresh dispatcher whose session key is 7 rejects a key-8 item without refreshing the
        // session.
        assertEquals(1, other.tryDispatch(item(8, 60, 100)));
        assertEquals(0, other.session.refreshCount);
        // a disabled host counts nothing
        host.disabled = true;
        assertEquals(1, dispatcher.tryDispatch(item(7, 60, 100)));
        // Two rejections have been counted on this dispatcher, and the disabled-host call does not
        // add a third.
        assertEquals(2, dispatcher.count);
    }
}
