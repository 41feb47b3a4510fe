/*
 * Decides whether a stream of epoch-millisecond times has entered a new fixed-length interval.
 * setCurrentSystemTime keeps the highest time seen and ignores any that go backwards. checkTrigger
 * divides that time by the interval length and returns true when the resulting bucket index
 * differs from the one stored by the previous check, then stores the new one. resetTrigger forgets
 * the stored bucket, and in test mode each accepted time also fixes the JavaDateTimeUtils clock.
 */
package com.zallefen.lib.utilities.threading;

import com.zallefen.lib.utilities.JavaDateTimeUtils;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SystemTimeBasedTimedTrigger implements Serializable, SystemTimeReceiver
{

	private static final Log log = LogFactory.getLog( SystemTimeBasedTimedTrigger.class );
	
	private long timeInterval;
	private long lastIntervalCall;
	private long currentSystemTime;
	private boolean testMode;
	
	{
		currentSystemTime = -1;
		// -1 matches no bucket of a non-negative time, so the first check after an update fires.
		lastIntervalCall = -1;
		testMode = false;
	}
	
	public SystemTimeBasedTimedTrigger( final long timeIntervalInMinutes )
	{ 
		// The constructor takes minutes, so 5 becomes 300000 ms.
		timeInterval = TimeUnit.MINUTES.toMillis( timeIntervalInMinutes );
		if ( timeInterval <= 0 )
		{
			// A zero or negative interval is kept as given; checkTrigger will then return false on
			// every call.
			log.warn( "Timed trigger interval has been set to " + timeInterval + ". This will cause the trigger to not work, and was probably not intended.  The stack trace for this constructor is:", new IllegalArgumentException() );
	    }
	}

	public static SystemTimeBasedTimedTrigger createGranularTimedTrigger( final long timeIntervalInMilliseconds )
	{
		// Passing 1 avoids the constructor's warning; the interval is then overwritten in
		// milliseconds, with no check for non-positive values.
		final SystemTimeBasedTimedTrigger returnedTrigger = new SystemTimeBasedTimedTrigger( 1 );
		returnedTrigger.timeInterval = timeIntervalInMilliseconds;
		return returnedTrigger;
	}
	
	public int getTimeIntervalInMinutes()
	{
		// Integer division drops any partial minute.
		return (int) ( timeInterval / JavaDateTimeUtils.MILLISECONDS_PER_MINUTE );
	}
	
	public long getTimeIntervalInMilliseconds()
	{
		return timeInterval;
	}
	
	public boolean checkTrigger()
	{
		if ( timeInterval <= 0 )
			return false;
		
		// With an interval of 1000, time 12345 falls in bucket 12 and 12999 gives 12 again, so the
		// second check is false. Jumping from 12345 to 15000 gives bucket 15 and fires only once.
		final long currentCallInterval = currentSystemTime / timeInterval;
		final boolean result = lastIntervalCall != currentCallInterval;
		lastIntervalCall = currentCallInterval;
		return result;
	}

	/**
	 * Note:  epoch milli times should be monotonically increasing!  This method will not handle switching from future time to past time.
	 * @param newSystemTime
	 */
	public void setCurrentSystemTime( final long newSystemTime )
	{
		// An equal time is neither stored nor logged.
		if ( newSystemTime > currentSystemTime )
		{
			currentSystemTime = newSystemTime;
			if ( testMode )
				JavaDateTimeUtils.useFixedClockAt( newSystemTime );
		}
		else if ( currentSystemTime > newSystemTime + TimeUnit.MINUTES.toMillis( 5 ) )
		{
			// Reached when the new time is more than five minutes older than the current one; the
			// current time stays unchanged.
			if ( log.isDebugEnabled() )
			{
				log.debug( "New system time was more than a minute in the past:  Old = " + JavaDateTimeUtils.getUtcZonedDateTimeForEpochMilli( currentSystemTime ).format( JavaDateTimeUtils.DEFAULT_DATE_TIME_FORMATTER_WITH_MILLIS ) +
						   ", New = " + JavaDateTimeUtils.getUtcZonedDateTimeForEpochMilli( newSystemTime ).format( JavaDateTimeUtils.DEFAULT_DATE_TIME_FORMATTER_WITH_MILLIS ) );
				log.debug( "Stack trace for bad system time.", new RuntimeException() );
			}
		}
		else
		{
			// A backward step of up to five minutes, or an equal time, is dropped, with a trace
			// message only.
			if ( log.isTraceEnabled() )
				log.trace( "Received system time update before the current system time, unfortunately we do not yet know how to travel back in time, ignoring update" );
		}
	}
	
	public void setTestMode( final boolean testMode )
	{
		this.testMode = testMode;
	}
	
	public void resetTrigger()
	{
		// Makes the next checkTrigger return true even within the same bucket.
		lastIntervalCall = -1;
	}

	@Override
	public void receiveSystemTimeUpdate( final Long newSystemTime )
	{
		setCurrentSystemTime( newSystemTime );
	}

}
