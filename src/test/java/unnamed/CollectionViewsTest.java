/*
 * Calls collection helper classes directly, outside any screen, and compares the exact sequences
 * and counts they return for small literal inputs. The classes covered are: a nulls-first ordering
 * and its reverse; a key set view that subtracts removed values from its owner's total; a map
 * adapter that wraps each value in a one-element set; nested and key iterators; a value iterator
 * over an array-backed map, including its concurrent change check; and an entry element that
 * counts a value list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The collection views order, iterate and remove as their code says.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionViewsTest {

    @Test
    public void nullsFirstOrderingPutsNullsFirstAndItsReverseLast() {
        // Non-null strings keep their natural order, and the reverse flips everything, so null
        // moves to the end.
        NullsFirstOrdering ordering = new NullsFirstOrdering(Ordering.natural());
        List<String> list = new ArrayList<>(Arrays.asList("b", null, "a"));
        list.sort(ordering);
        assertEquals(Arrays.asList(null, "a", "b"), list);
        list.sort(ordering.reverse());
        assertEquals(Arrays.asList("b", "a", null), list);
        // Two instances over the same inner ordering compare equal.
        assertEquals(ordering, new NullsFirstOrdering(Ordering.natural()));
    }

    @Test
    public void keySetViewRemovalsLowerTheOwnersTotal() {
        MapBackedMultimap owner = new MapBackedMultimap();
        // The total is set by hand to the sum of the four value lists, 2+1+1+0 = 4, since the view
        // only subtracts from it.
        owner.totalSize = 4;
        Map<String, List<Integer>> map = new LinkedHashMap<>();
        map.put("a", new ArrayList<>(Arrays.asList(1, 2)));
        map.put("b", new ArrayList<>(Arrays.asList(3)));
        map.put("c", new ArrayList<>(Arrays.asList(4)));
        map.put("empty", new ArrayList<>());
        KeySetView keys = new KeySetView(owner, map);

        // Removing a drops its two values, so the total goes from 4 to 2.
        assertTrue(keys.remove("a"));
        assertEquals(2, owner.totalSize);
        // An absent key and a key with an empty collection both report false.
        assertFalse(keys.remove("x"));
        assertFalse(keys.remove("empty"));

        Iterator iterator = keys.iterator();
        assertEquals("b", iterator.next());
        // Removing b through the iterator subtracts its one value: 2 becomes 1.
        iterator.remove();
        assertEquals(1, owner.totalSize);
        assertEquals(1, keys.size());

        // clear subtracts the one remaining value, bringing the total to 0, and empties the
        // backing map itself.
        keys.clear();
        assertEquals(0, owner.totalSize);
        assertTrue(map.isEmpty());
    }

    @Test
    public void immutableMapAdapterMapsEachKeyToASingletonSet() {
        BackingMap backing = new BackingMap(ImmutableMap.of("a", 1, "b", 2));
        ImmutableMapAdapter adapter = new ImmutableMapAdapter(backing, null);

        // Each value comes back wrapped as a one-element set, and an absent key gives null rather
        // than an empty set.
        assertEquals(ImmutableSet.of(1), adapter.get("a"));
        assertNull(adapter.get("x"));
        assertEquals(2, adapter.size());
        assertEquals(ImmutableSet.of("a", "b"), adapter.keySet());
        // Entries follow the backing map's order, a then b, each value again wrapped in a set.
        List<Object> entries = new ArrayList<>(adapter.entrySet());
        assertEquals(Arrays.asList(Maps.immutableEntry("a", ImmutableSet.of(1)), Maps.immutableEntry("b", ImmutableSet.of(2))), entries);
        // SerializedKeySet reads back as the backing map's key set.
        assertEquals(ImmutableSet.of("a", "b"), new SerializedKeySet(backing).readResolve());
    }

    @Test
    public void nestedEntryIteratorGivesOnePairPerValue() {
        ImmutableListMultimap<String, Integer> multimap = ImmutableListMultimap.of("a", 1, "a", 2, "b", 3);
        List<Object> pairs = new ArrayList<>();
        // Walks each key and, within it, each value, so two keys holding three values give three
        // pairs.
        NestedEntryIterator iterator = new NestedEntryIterator(multimap);
        while (iterator.hasNext()) {
            pairs.add(iterator.next());
        }
        assertEquals(Arrays.asList(Maps.immutableEntry("a", 1), Maps.immutableEntry("a", 2), Maps.immutableEntry("b", 3)), pairs);
    }

    @Test
    public void keyIteratorsYieldKeysAndTransformedKeyIteratorRemovesFromTheMap() {
        // Yields only the keys of the entry iterator it wraps, then reports no more.
        KeyIterator keyIterator = new KeyIterator(ImmutableMap.of("a", 1, "b", 2).entrySet().iterator());
        assertEquals("a", keyIterator.next());
        assertEquals("b", keyIterator.next());
        assertFalse(keyIterator.hasNext());

        Map<String, Integer> map = new HashMap<>(ImmutableMap.of("a", 1));
        // remove passes through to the wrapped entry iterator, so it deletes from the HashMap
        // itself.
        TransformedKeyIterator transformedKeyIterator = new TransformedKeyIterator(map.entrySet().iterator());
        assertEquals("a", transformedKeyIterator.next());
        transformedKeyIterator.remove();
        assertTrue(map.isEmpty());
    }

    @Test
    public void valueIteratorWalksValuesAndRemovesTheLastOne() {
        ArrayBackedMap map = new ArrayBackedMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        ValueIterator iterator = new ValueIterator(map);
        assertEquals(1, iterator.next());
        assertEquals(2, iterator.next());
        // remove drops the value last returned, 2, so a fresh iterator sees 1 then 3.
        iterator.remove();

        List<Object> left = new ArrayList<>();
        ValueIterator again = new ValueIterator(map);
        while (again.hasNext()) {
            left.add(again.next());
        }
        assertEquals(Arrays.asList(1, 3), left);
    }

    @Test(expected = ConcurrentModificationException.class)
    public void valueIteratorReportsAChangeMadeBehindIt() {
        ArrayBackedMap map = new ArrayBackedMap();
        map.put("a", 1);
        ValueIterator iterator = new ValueIterator(map);
        // This put comes after the iterator was made, and the next call reports it with
        // ConcurrentModificationException.
        map.put("b", 2);
        iterator.next();
    }

    @Test
    public void mapEntryElementCountsTheValueCollection() {
        MapEntryElement element = new MapEntryElement(Maps.immutableEntry("k", ImmutableList.of(1, 2, 3)));
        assertEquals("k", element.getElement());
        // The element is the entry's key, and the count is the size of its value list, 3.
        assertEquals(3, element.getCount());
    }
}
