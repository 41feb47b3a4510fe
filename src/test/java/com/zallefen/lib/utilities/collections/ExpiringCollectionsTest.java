/*
 * Runs the expiring maps, sets and lists on a clock the test sets by hand, so each age in the
 * assertions is an exact number of milliseconds. Every test starts at START, moves forward with
 * after and then checks which entries survive. The traces fix the shared rules: an entry exactly
 * its lifetime old is still live, reads refresh ages only in the non-static kinds, and size limits
 * purge the least recently touched entries first.
 */
package com.zallefen.lib.utilities.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zallefen.lib.utilities.JavaDateTimeUtils;
import com.zallefen.lib.utilities.events.EvictionNotificationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The expiring maps, sets and lists, on a fixed clock.
 */
public class ExpiringCollectionsTest {

    /**
     * Any fixed instant works; only offsets from it matter to the assertions.
     */
    private static final long START = 1700049600000L;
    private long now;

    @Before
    public void fixTheClock() {
        at(START);
    }

    @After
    public void useTheSystemClock() {
        // Runs even after a failed test, so the fixed clock set by at is always handed back.
        JavaDateTimeUtils.useSystemDefaultZoneClock();
    }

    private void at(long time) {
        // now tracks the clock so that after can move relative to it.
        now = time;
        JavaDateTimeUtils.useFixedClockAt(time);
    }

    private void after(long millis) {
        at(now + millis);
    }

    @Test
    public void aTimeBasedMapExpiresEntriesAfterTheirLifetimeAndRefreshesOnGet() {
        TimeBasedExpirationMap<String, Integer> map = TimeBasedExpirationMap.newMap(1000);
        map.put("a", 1);
        map.put("b", 2);
        // At +1000 a is exactly its lifetime old and still returned; this get also resets its age.
        after(1000);
        assertEquals(Integer.valueOf(1), map.get("a"));
        after(1);
        // At +1001 b is 1001 ms old and gone, while a is 1 ms past its refresh, which
        // getWithoutRefresh leaves at +1000.
        assertFalse(map.containsKey("b"));
        assertEquals(Integer.valueOf(1), map.getWithoutRefresh("a"));
        after(1000);
        // At +2001 a is 1001 ms past that refresh, so the map ends empty.
        assertNull(map.get("a"));
        assertTrue(map.isEmpty());
    }

    @Test
    public void aStaticMapDoesNotRefreshOnGet() {
        StaticTimeBasedExpirationMap<String, Integer> map = new StaticTimeBasedExpirationMap<String, Integer>(1000);
        map.put("a", 1);
        after(600);
        assertEquals(Integer.valueOf(1), map.get("a"));
        // At +1200 a is 1200 ms old, because the get at +600 did not reset its age.
        after(600);
        assertFalse(map.contains("a"));
        assertNull(map.get("a"));
    }

    @Test
    public void immortalKeysNeverExpire() {
        TimeBasedExpirationMap<String, Integer> map =
                new TimeBasedExpirationMapWithImmortals<String, Integer>(1000, Collections.singleton("forever"));
        map.put("forever", 1);
        map.put("mortal", 2);
        after(5000);
        assertEquals(Integer.valueOf(1), map.get("forever"));
        assertNull(map.get("mortal"));
    }

    @Test
    public void aSizeBoundedMapPurgesTheOldestInBatches() {
        SizeBoundedExpirationMap<String, Integer> map = new SizeBoundedExpirationMap<String, Integer>(4, 2);
        for (String key : new String[] {"a", "b", "c"}) {
            map.put(key, 0);
            after(1);
        }
        map.get("a");
        after(1);
        map.put("d", 0);
        after(1);
        // The map is full: the two least recently touched go before "e" is added.
        map.put("e", 0);
        // Capacity 4, purging 2: full with a, b, c and d at +5, the map drops b (+1) and c (+2),
        // since the get moved a to +3.
        assertEquals(new HashSet<String>(Arrays.asList("a", "d", "e")), map.keySet());
    }

    @Test
    public void aTimeAndSizeBoundedMapAppliesBothLimits() {
        TimeAndSizeBoundedExpirationMap<String, Integer> map =
                new TimeAndSizeBoundedExpirationMap<String, Integer>(1000, 2, 1);
        map.put("a", 1);
        after(1);
        map.put("b", 2);
        after(1);
        // The limit of 2 is reached, so adding c purges the single oldest entry, a.
        map.put("c", 3);
        assertFalse(map.containsKey("a"));
        // At +1003 b and c are 1002 and 1001 ms old, both past the 1000 ms lifetime.
        after(1001);
        assertFalse(map.containsKey("b"));
        assertNull(map.get("c"));
    }

    @Test
    public void theEvictionListenerHearsOfRemovalsAndClears() {
        final List<Integer> evicted = new ArrayList<Integer>();
        TimeBasedExpirationMap<String, Integer> map = TimeBasedExpirationMap.newMap(1000);
        map.setEvictionNotificationListener(new EvictionNotificationListener<Integer>() {
            public void elementEvicted(Integer element) {
                evicted.add(element);
            }
        });
        map.put("a", 1);
        map.put("b", 2);
        map.remove("a");
        map.remove("missing");
        assertEquals(Arrays.asList(1), evicted);
        map.clear();
        assertEquals(Arrays.asList(1, 2), evicted);
    }

    @Test
    public void theNoRefreshViewLeavesAccessTimesAlone() {
        TimeBasedExpirationMap<String, Integer> map = TimeBasedExpirationMap.newMap(1000);
        map.put("a", 1);
        Map<String, Integer> view = map.getNoRefreshView();
        after(600);
        // This read at +600 does not reset a's age, so a is gone at +1200.
        assertEquals(Integer.valueOf(1), view.get("a"));
        after(600);
        assertNull(map.get("a"));
        try {
            view.put("b", 2);
            // Reached only if put did not throw; the catch below does not take AssertionError, so
            // the test fails.
            throw new AssertionError("the view is read-only");
        } catch (UnsupportedOperationException expected) {
            // read-only
        }
    }

    @Test
    public void expiringSetsDropOldOrSurplusElements() {
        TimeBasedExpirationSet<String> set = new TimeBasedExpirationSet<String>(1000);
        set.add("a");
        after(500);
        set.add("b");
        after(501);
        // At +1001 a is 1001 ms old and gone, b is 501 ms old, and size counts only b.
        assertFalse(set.contains("a"));
        assertTrue(set.contains("b"));
        assertEquals(1, set.size());

        SizeBoundedExpirationSet<String> bounded = new SizeBoundedExpirationSet<String>(2, 1);
        for (String element : new String[] {"x", "y", "z"}) {
            bounded.add(element);
            after(1);
        }
        assertEquals(new HashSet<String>(Arrays.asList("y", "z")), new HashSet<String>(bounded));
        // Removed through the iterator and added again, "y" is the newest element.
        bounded.removeIf("y"::equals);
        bounded.add("y");
        after(1);
        // Full at +4 with z (+2) and y (+3), the set drops z to admit w, just as x was dropped
        // when z came in.
        bounded.add("w");
        assertEquals(new HashSet<String>(Arrays.asList("y", "w")), new HashSet<String>(bounded));
    }

    @Test
    public void expiringListsDropOldElements() {
        TimeBasedExpirationList<String> list = new TimeBasedExpirationList<String>(1000);
        list.add("a");
        after(500);
        list.add("b");
        after(501);
        // The expired element is no element; then "b" moves up.
        assertNull(list.get(0));
        assertEquals("b", list.get(0));
        assertEquals(1, list.size());

        StaticTimeBasedExpirationList<String> staticList = new StaticTimeBasedExpirationList<String>(1000);
        staticList.add("a");
        after(600);
        staticList.add("b");
        assertEquals("a", staticList.get(0));
        // At +1200 a is 1200 ms old, since the earlier get did not refresh it; b, at 600 ms, still
        // counts.
        after(600);
        assertNull(staticList.get(0));
        assertFalse(staticList.contains("a"));
        assertEquals(1, staticList.size());

        TimeBasedExpirationList<String> repeated = new TimeBasedExpirationList<String>(1000);
        repeated.addAll(Arrays.asList("a", "b", "a"));
        // Removal by index takes the second a, so the first a keeps its place before b.
        assertEquals("a", repeated.remove(2));
        assertEquals(Arrays.asList("a", "b"), repeated);
    }
}
