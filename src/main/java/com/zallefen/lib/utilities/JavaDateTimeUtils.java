package com.zallefen.lib.utilities;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.Temporal;
import java.util.GregorianCalendar;

import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

/**
 * Static utility methods for the Java 8 DateTime API ({@link java.time.*})
 *
 */
public class JavaDateTimeUtils {
  public static final long SECONDS_PER_MINUTE = 60;
  public static final long MILLISECONDS_PER_SECOND = 1000;
  public static final long MILLISECONDS_PER_MINUTE = SECONDS_PER_MINUTE * MILLISECONDS_PER_SECOND;
  
  /**
   * Shared by every caller in the JVM. The useFixedClockAt methods replace it, so a fixed clock
   * set by one test stays in force for all later now() calls until useSystemDefaultZoneClock()
   * runs.
   */
  private static Clock clock = Clock.systemDefaultZone();
  
  public static ZoneId UTC = ZoneId.of("UTC");

  /**
   * All these formatters are bound to UTC, so formatting an Instant or other zone-less value
   * prints UTC fields. The z pattern letter prints the zone name.
   */
  public static DateTimeFormatter DEFAULT_DATE_TIME_FORMATTER = DateTimeFormatter
      .ofPattern("yyyy-MM-dd HH:mm:ss z").withZone(UTC);

  public static DateTimeFormatter DEFAULT_DATE_TIME_FORMATTER_WITH_MILLIS = DateTimeFormatter
      .ofPattern("yyyy-MM-dd HH:mm:ss.SSS z").withZone(UTC);

  /**
   * 'Z' here is a quoted literal, not an offset pattern. The output is only correct because the
   * formatter zone is UTC.
   */
  public static DateTimeFormatter DEFAULT_ISO8601_FORMATTER = DateTimeFormatter
          .ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(UTC);
  
  public static DateTimeFormatter DEFAULT_ISO8601_FORMATTER_WITH_MILLIS = DateTimeFormatter
      .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(UTC);
  
  public static DateTimeFormatter DATE_TIME_FORMATTER_TIME_ONLY = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(UTC);
  
  public static DateTimeFormatter DATE_TIME_FORMATTER_DATE_ONLY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(UTC);

  /**
   * Null in gives null out. For example, 0 gives 1970-01-01T00:00Z[UTC].
   */
  public static ZonedDateTime getUtcZonedDateTimeForEpochMilli(Long epochMilli) {
    if (epochMilli == null) {
      return null;
    }
    return ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMilli), UTC);
  }
  
  /**
   * Int milliseconds only reach about 24.8 days either side of the epoch (2147483647 ms).
   */
  public static ZonedDateTime getUtcZonedDateTimeForEpochMilli(Integer epochMilli) {
    if (epochMilli == null) {
      return null;
    }

    return getUtcZonedDateTimeForEpochMilli(Long.valueOf(epochMilli));
  }

  /**
   * Reports the zone of the shared clock: the system default normally, and UTC while a fixed clock
   * is set.
   */
  public static ZonedDateTime now() {
    return ZonedDateTime.now(getClock());
  }

  /**
   * Reads Joda's current millis, which the fixed-clock methods also freeze, so this matches now()
   * in tests.
   */
  public static DateTime nowJoda() {
    return new DateTime(DateTimeZone.UTC);
  }

  /**
   * For testing... {@link JavaDateTimeUtils#now()} will return the given date until reset with
   * {@link JavaDateTimeUtils#useSystemDefaultZoneClock()}
   */
  public static void useFixedClockAt(ZonedDateTime date) {
    // Utilize the instant to avoid mismatched time zones.
    JavaDateTimeUtils.clock = Clock.fixed(date.toInstant(), UTC);
    // Joda is frozen at the same instant, so nowJoda() and TimedTrigger see the same time as
    // now().
    DateTimeUtils.setCurrentMillisFixed(date.toInstant().toEpochMilli());
  }

  public static void useFixedClockAt(Long epochMilli) {
    JavaDateTimeUtils.clock = Clock.fixed(Instant.ofEpochMilli(epochMilli), UTC);
    DateTimeUtils.setCurrentMillisFixed(epochMilli);
  }

  public static void useFixedClockAt(Integer epochMilli) {
    JavaDateTimeUtils.clock = Clock.fixed(Instant.ofEpochMilli(epochMilli), UTC);
    DateTimeUtils.setCurrentMillisFixed(epochMilli);
  }
  
  /**
   * For testing... {@link JavaDateTimeUtils#now()} will return the correct system date.
   */
  public static void useSystemDefaultZoneClock() {
    // Both clocks must be restored together, or the Joda and java.time views of "now" drift apart.
    JavaDateTimeUtils.clock = Clock.systemDefaultZone();
    DateTimeUtils.setCurrentMillisSystem();
  }

  private static Clock getClock() {
    return clock;
  }
  
  /**
   * 
   * @return The current time offset to UTC.  This respects the JVM's 
   * {@link Clock} instance.
   */
  public static ZonedDateTime nowUtc(){
    // Same instant as now(), but always expressed in UTC whatever zone the clock has.
    return ZonedDateTime.now(getClock().withZone(UTC));
  }
  
  public static Long nowEpoch(){
    return now().toInstant().toEpochMilli();
  }
  
  public static Long nowInMillis() {
    return now().toInstant().toEpochMilli();
  }

  /**
   * The date is taken in UTC, not the local zone. For example, 86399999 gives 1970-01-01.
   */
  public static LocalDate getLocalDateForTimestamp(long timestamp) {
    return JavaDateTimeUtils.getUtcZonedDateTimeForEpochMilli(timestamp).toLocalDate();
  }

  /**
   * Returns the given time with time value set to midnight (UTC)
   * 
   * @param time A epoch time
   */
  public static Long atMidnight(Long time) {
    // A null time reaches time.withHour below and throws NullPointerException.
    return atMidnight(getUtcZonedDateTimeForEpochMilli(time));
  }

  /**
   * Truncates in the zone of the given value, not necessarily UTC. For example, 90061000
   * (1970-01-02T01:01:01Z) gives 86400000.
   */
  public static Long atMidnight(ZonedDateTime time) {
    return dateTimeToMillis(time.withHour(0).withSecond(0).withMinute(0).withNano(0));
  }

  public static long dateTimeToMillis(ZonedDateTime dateTime) {
    return dateTime.toInstant().toEpochMilli();
  }

  /**
   * Null entries are skipped. The result is null when there are no arguments or all are null, and
   * on a tie the first one wins.
   */
  public static Temporal getEarliestTime(ChronoZonedDateTime<?>... times) {
    ChronoZonedDateTime<?> earliest = null;
    for (ChronoZonedDateTime<?> time : times) {
      if (time != null && (earliest == null || time.isBefore(earliest))) {
        earliest = time;
      }
    }
    return earliest;
  }

  public static ChronoZonedDateTime<?> getLatestTime(ChronoZonedDateTime<?>... times) {
    ChronoZonedDateTime<?> latest = null;
    for (ChronoZonedDateTime<?> time : times) {
      if (time != null && (latest == null || time.isAfter(latest))) {
        latest = time;
      }
    }
    return latest;
  }
  
  /**
   * Converts a String to a ZonedDateTime
   * 
   * @param value The String containing the time
   * @param dateTimeFormatter The formatter to use on the string (ie DEFAULT_DATE_TIME_FORMATTER)
   * @return The equivalent ZonedDateTime
   */
  public static ZonedDateTime stringToDateTime(String value, DateTimeFormatter dateTimeFormatter) {
    // ZonedDateTime.parse throws DateTimeParseException when the text does not match the
    // formatter.
    return ZonedDateTime.parse(value, dateTimeFormatter);
  }
  
  /**
   * Converts a String to a long (epoch)
   * 
   * @param value The String containing the time
   * @param dateTimeFormatter The formatter to use on the string (ie DEFAULT_DATE_TIME_FORMATTER)
   * @return The long (epoch) of the time
   */
  public static Long stringToDateTimeLong(String value, DateTimeFormatter dateTimeFormatter) {
    return stringToDateTime(value, dateTimeFormatter).toInstant().toEpochMilli();
  }
  
  public static Long xmlGregorianCalendarToMillis(XMLGregorianCalendar calendar) {
    ZonedDateTime dateTime = xmlGregorianCalendarToZonedDateTime(calendar);
    if (dateTime != null) {
      return dateTime.toInstant().toEpochMilli();
    } else {
      return null;
    }
  }
  
  /**
   * A null calendar gives null rather than an exception.
   */
  public static ZonedDateTime xmlGregorianCalendarToZonedDateTime(XMLGregorianCalendar calendar) {
    ZonedDateTime returnValue = null;

    if (calendar != null) {
      GregorianCalendar gregorianCalendar = calendar.toGregorianCalendar();
      if (gregorianCalendar != null) {
        returnValue = calendar.toGregorianCalendar().toZonedDateTime();
      }
    }
    return returnValue;
  }
}
