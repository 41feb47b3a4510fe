package com.zallefen.lib.utilities;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Triggered on an interval. The trigger '{@link TimedTrigger#checkTrigger()}' returns true once per interval, including
 * the first time the trigger is checked.
 *
 */
public class TimedTrigger implements Serializable {

  private static final Log log = LogFactory.getLog(TimedTrigger.class);

  /**
   * Kept in milliseconds even though the constructor takes minutes.
   */
  private long timeInterval;// this is stored in milliseconds to allow for finer grained Triggers.
  /**
   * -1 never equals a bucket index for a positive interval and non-negative time, so the first
   * check returns true.
   */
  private long lastIntervalCall = -1;

  /**
   * Creates a trigger with the given interval.
   * 
   * @param timeIntervalInMinutes
   */
  public TimedTrigger(long timeIntervalInMinutes) {
    // For example, 5 minutes gives 300000. A non-positive result only logs a warning with a stack
    // trace; construction still succeeds and checkTrigger() always returns false.
    this.timeInterval = timeIntervalInMinutes * JavaDateTimeUtils.MILLISECONDS_PER_MINUTE;
    if (timeInterval <= 0) {
      log.warn(new StringBuilder()
      	.append("Timed trigger interval has been set to ").append(timeInterval)
      	.append(". This will cause the trigger to not work, and was probably not intended.  ")
      	.append("The stack trace for this constructor is:")
      	.toString(), new IllegalArgumentException());// print the stack trace so we can go back
    }
  }

  /**
   * Allows for a more granular TimedTrigger, for very fine grained logic.
   * 
   * @param timeIntervalInMilliseconds
   */
  public static TimedTrigger createGranularTimedTrigger(long timeIntervalInMilliseconds) {
    // Built with a valid 1-minute interval and then overwritten, so a non-positive millisecond
    // value gets no warning here.
    TimedTrigger returnedTrigger = new TimedTrigger(1);
    returnedTrigger.timeInterval = timeIntervalInMilliseconds;
    return returnedTrigger;
  }

  public int getTimeIntervalInMinutes() {
    // Truncates, so 90000 ms reports 1 minute and anything under 60000 ms reports 0.
    return (int) (timeInterval / JavaDateTimeUtils.MILLISECONDS_PER_MINUTE);
  }

  public long getTimeIntervalInMilliseconds() {
    return timeInterval;
  }

  public boolean checkTrigger() {
    if (timeInterval <= 0) {// if the timeInterval is not defined or invalid then the timer task should never be fired.
      return false;
    }
    // Buckets are aligned to the epoch, not to the first call. With 60000 ms, checks at 12:00:59
    // and 12:01:00 both return true. Joda time is used, so a fixed clock from JavaDateTimeUtils
    // applies.
    long currentCallInterval = JavaDateTimeUtils.nowJoda().getMillis() / timeInterval;
    boolean result = lastIntervalCall != currentCallInterval;
    lastIntervalCall = currentCallInterval;
    return result;
  }

  /**
   * Allows you to reset the trigger. Then checking the trigger will return true.
   */
  public void resetTrigger() {
    lastIntervalCall = -1;
  }
}
