/*
 * Checks time-driven triggers and a periodic task against a controlled clock. JavaDateTimeUtils
 * holds shared static clock state: tests pin it with useFixedClockAt, and the @After method puts
 * the system clock back. TimedTrigger reads that clock itself. SystemTimeBasedTimedTrigger and
 * SystemTimeBasedTask are instead driven by the times passed to receiveSystemTimeUpdate.
 */
package com.zallefen.lib.utilities.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zallefen.lib.utilities.JavaDateTimeUtils;
import com.zallefen.lib.utilities.TimedTrigger;
import com.zallefen.lib.utilities.patterns.Receiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class TimeTriggersTest {

    private static final long NOON = 1700049600000L;

    /**
     * Without this reset, a fixed clock left by one test would stay frozen for every later test in
     * the same JVM.
     */
    @After
    public void useTheSystemClock() {
        JavaDateTimeUtils.useSystemDefaultZoneClock();
    }

    @Test
    public void aTimedTriggerFiresOncePerInterval() {
        JavaDateTimeUtils.useFixedClockAt(NOON);
        TimedTrigger trigger = new TimedTrigger(1);
        assertTrue(trigger.checkTrigger());
        // The test expects an interval of 1 to span 60000 ms, so NOON + 59999 falls one
        // millisecond short and the check returns false.
        JavaDateTimeUtils.useFixedClockAt(NOON + 59999);
        assertFalse(trigger.checkTrigger());
        JavaDateTimeUtils.useFixedClockAt(NOON + 60000);
        assertTrue(trigger.checkTrigger());
        assertFalse(trigger.checkTrigger());
        trigger.resetTrigger();
        assertTrue(trigger.checkTrigger());
        // A trigger built with a zero interval is expected not to fire, even on its first check.
        assertFalse(new TimedTrigger(0).checkTrigger());
    }

    @Test
    public void aSystemTimeTriggerFiresOncePerIntervalAndIgnoresOlderTimes() {
        SystemTimeBasedTimedTrigger trigger = SystemTimeBasedTimedTrigger.createGranularTimedTrigger(1000);
        trigger.receiveSystemTimeUpdate(NOON + 1999);
        assertTrue(trigger.checkTrigger());
        assertFalse(trigger.checkTrigger());
        // NOON + 500 is older than the last received time of NOON + 1999, so the trigger is
        // expected to ignore it rather than fire again.
        trigger.receiveSystemTimeUpdate(NOON + 500);
        assertFalse(trigger.checkTrigger());
        trigger.receiveSystemTimeUpdate(NOON + 2000);
        assertTrue(trigger.checkTrigger());

        // In test mode, received times are expected to drive the shared clock, which is why
        // nowInMillis then reports NOON + 5000.
        trigger.setTestMode(true);
        trigger.receiveSystemTimeUpdate(NOON + 5000);
        assertEquals(NOON + 5000, (long) JavaDateTimeUtils.nowInMillis());
    }

    @Test
    public void aSystemTimeTaskRunsOncePerIntervalUntilItFails() {
        final List<Long> runs = new ArrayList<Long>();
        final List<TaskExecutionException> failures = new ArrayList<TaskExecutionException>();
        SystemTimeBasedTask task = new SystemTimeBasedTask(1000) {
            @Override
            public void executeTask(Long newSystemTime) throws TaskExecutionException {
                runs.add(newSystemTime);
                if (runs.size() == 2) {
                    throw new TaskExecutionException(new IllegalStateException("second run"));
                }
            }
        };
        task.addReceiver(new Receiver<TaskExecutionException>() {
            public void receive(TaskExecutionException exception) {
                failures.add(exception);
            }
        });

        // Updates arrive every 250 ms for four seconds, but only NOON and NOON + 1000 run. The
        // second run throws, and no later update runs the task until it is restarted.
        for (long time = NOON; time < NOON + 4000; time += 250) {
            task.receiveSystemTimeUpdate(time);
        }

        assertEquals(Arrays.asList(NOON, NOON + 1000), runs);
        assertEquals(1, failures.size());
        task.restart();
        task.receiveSystemTimeUpdate(NOON + 4000);
        assertEquals(3, runs.size());
    }
}
