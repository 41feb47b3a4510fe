/*
 * Checks JavaDateTimeUtils' switchable clock and its UTC conversions, all around one fixed
 * epoch-millisecond instant. The clock is static shared state, so the @After method restores the
 * system clock, keeping a fixed clock from leaking into later tests.
 */
package com.zallefen.lib.utilities;

import static org.junit.Assert.assertEquals;

import java.time.ZonedDateTime;

import org.junit.After;
import org.junit.Test;

public class JavaDateTimeUtilsTest {

    private static final long TIME = 1700049645123L; // 2023-11-15 12:00:45.123 UTC

    @After
    public void useTheSystemClock() {
        JavaDateTimeUtils.useSystemDefaultZoneClock();
    }

    @Test
    public void aFixedClockHoldsJavaAndJodaTimeTogether() {
        JavaDateTimeUtils.useFixedClockAt(TIME);
        // Both the java.time reading and the Joda reading come from the same fixed clock, so both
        // equal TIME exactly.
        assertEquals(TIME, (long) JavaDateTimeUtils.nowInMillis());
        assertEquals(TIME, JavaDateTimeUtils.nowJoda().getMillis());
        assertEquals("UTC", JavaDateTimeUtils.nowUtc().getZone().getId());
        JavaDateTimeUtils.useSystemDefaultZoneClock();
        // The clock is live again, so only a 5000 ms tolerance is asserted.
        assertEquals(System.currentTimeMillis(), JavaDateTimeUtils.nowInMillis(), 5000);
    }

    @Test
    public void formatsAndConvertsInUtc() {
        ZonedDateTime time = JavaDateTimeUtils.getUtcZonedDateTimeForEpochMilli(TIME);
        assertEquals("2023-11-15 12:00:45 UTC", JavaDateTimeUtils.DEFAULT_DATE_TIME_FORMATTER.format(time));
        assertEquals("2023-11-15T12:00:45.123Z", JavaDateTimeUtils.DEFAULT_ISO8601_FORMATTER_WITH_MILLIS.format(time));
        // That pattern carries no milliseconds, so parsing gives the whole second: TIME - 123.
        assertEquals(TIME - 123, (long) JavaDateTimeUtils.stringToDateTimeLong("2023-11-15T12:00:45Z", JavaDateTimeUtils.DEFAULT_ISO8601_FORMATTER));
        // 1700049645123 - 1700006400000 = 43245123 ms, or 12 h 0 min 45.123 s, which is exactly
        // TIME's time of day, so atMidnight truncates to the start of the UTC day.
        assertEquals(1700006400000L, (long) JavaDateTimeUtils.atMidnight(TIME));
        assertEquals("2023-11-15", JavaDateTimeUtils.getLocalDateForTimestamp(TIME).toString());
        ZonedDateTime later = time.plusHours(1);
        // The null argument is skipped, not compared, and the earliest of the remaining two is
        // returned.
        assertEquals(time, JavaDateTimeUtils.getEarliestTime(later, null, time));
        assertEquals(later, JavaDateTimeUtils.getLatestTime(time, later));
    }
}
