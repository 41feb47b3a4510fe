/*
 * Small checks of unit conversion, call-sign trimming, Counter, stack-trace text, thread polling,
 * a cache, and the dispatcher and receiver classes. The dispatcher test records every delivery
 * into one list, so the final assertion shows at once which dispatches arrived and in what order.
 */
package com.zallefen.lib.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zallefen.lib.utilities.cache.HashMapCache;
import com.zallefen.lib.utilities.patterns.Dispatcher;
import com.zallefen.lib.utilities.patterns.Receiver;
import com.zallefen.lib.utilities.patterns.SynchronizedReceiver;
import com.zallefen.lib.utilities.patterns.TypeAwareDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class SmallHelpersTest {

    @Test
    public void convertsDistances() {
        // One nautical mile is 1852 metres and one foot is 0.3048 metres, so each conversion and
        // its reverse is exact within 1e-9.
        assertEquals(1852.0, MathConvert.distance(1, MathConstants.NMI_UNITS, MathConstants.METER_UNITS), 1e-9);
        assertEquals(1.0, MathConvert.distance(1852, MathConstants.METER_UNITS, MathConstants.NMI_UNITS), 1e-9);
        assertEquals(0.3048, MathConvert.distance(1, MathConstants.FEET_UNITS, MathConstants.METER_UNITS), 1e-9);
        // An unknown target unit of -1 is expected to return the value unchanged.
        assertEquals(5.0, MathConvert.distance(5, MathConstants.KM_UNITS, -1), 0.0);
    }

    @Test
    public void dropsLeadingZerosFromCallSigns() {
        // "ABC0012X" loses the zeros between letters and digits, but "ABC000" is kept, so a run of
        // nothing but zeros stays.
        assertEquals("ABC12X", CallSign.removeLeadingZerosFromAircraftCallSign("ABC0012X"));
        assertEquals("ABC000", CallSign.removeLeadingZerosFromAircraftCallSign("ABC000"));
        // The vehicle form trims "TUG007" to "TUG7" but leaves "TUG07A", whose digits do not run
        // to the end, unchanged.
        assertEquals("TUG7", CallSign.removeLeadingZerosFromVehicleCallSign("TUG007"));
        assertEquals("TUG07A", CallSign.removeLeadingZerosFromVehicleCallSign("TUG07A"));
    }

    @Test
    public void countsTracesPollsAndCaches() throws Exception {
        // nextValue returns the current value and then advances it, starting from the constructor
        // value.
        Counter counter = new Counter(5);
        assertEquals(5, counter.nextValue());
        assertEquals(6, counter.nextValue());
        assertTrue(StackTraceUtility.getStackTraceAsString(new IllegalStateException("boom"))
                .startsWith("java.lang.IllegalStateException: boom"));

        final AtomicBoolean flag = new AtomicBoolean();
        new Thread(() -> flag.set(true)).start();
        // Polls every 10 ms for up to 5000 ms and returns true once the flag set by the other
        // thread is seen.
        assertTrue(ThreadTestUtility.tryAssertEventuallyTrue(flag::get, 10, 5000));
        // A condition that never holds gives false after the 50 ms limit instead of throwing.
        assertFalse(ThreadTestUtility.tryAssertEventuallyTrue(() -> false, 10, 50));

        HashMapCache<String, Integer> cache = new HashMapCache<String, Integer>() {
        };
        cache.put("a", 1);
        // containsElement looks up by value, and getAllKeys returns an Enumeration, hence
        // Collections.list.
        assertTrue(cache.containsElement(1));
        assertEquals(Arrays.asList("a"), Collections.list(cache.getAllKeys()));
        cache.remove("a");
        assertEquals(0, cache.size());
    }

    @Test
    public void dispatchersReachTheirReceivers() {
        final List<Object> received = new ArrayList<Object>();
        Receiver<Object> receiver = received::add;
        Dispatcher<Object> dispatcher = new Dispatcher<Object>();
        dispatcher.addReceiver(receiver);
        dispatcher.dispatch("first");
        dispatcher.removeReceiver(receiver);
        // The receiver was removed, so "dropped" must not reach the list.
        dispatcher.dispatch("dropped");

        TypeAwareDispatcher byType = new TypeAwareDispatcher();
        byType.addReceiverForType(new Receiver<Integer>() {
            public void receive(Integer number) {
                received.add(number * 10);
            }
        }, Integer.class);
        byType.dispatch(4);
        // A type with no registered receiver is ignored, not an error.
        byType.dispatch("no receiver for strings");

        final Object lock = new Object();
        // receive is expected to call synchronizedReceive while holding the lock given to the
        // constructor, and Thread.holdsLock records that as "true".
        new SynchronizedReceiver<String>(lock) {
            @Override
            public void synchronizedReceive(String text) {
                received.add(Thread.holdsLock(lock) + " " + text);
            }
        }.receive("locked");

        assertEquals(Arrays.<Object>asList("first", 40, "true locked"), received);
    }
}
