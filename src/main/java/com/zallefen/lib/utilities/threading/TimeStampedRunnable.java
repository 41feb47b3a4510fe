/*
 * Pairs a Runnable with a Date and exposes both through getters. There are no setters, and nothing
 * here runs the Runnable or compares the dates.
 */
package com.zallefen.lib.utilities.threading;

import java.util.Date;

public class TimeStampedRunnable
{
	private Date timeStamp;
	private Runnable runnable;
	
	public TimeStampedRunnable( Date timeStamp, Runnable runnable )
	{
		this.timeStamp = timeStamp;
		this.runnable = runnable;
	}

	/**
	 * @return the timeStamp
	 */
	public Date getTimeStamp()
	{
		return timeStamp;
	}

	/**
	 * @return the runnable
	 */
	public Runnable getRunnable()
	{
		return runnable;
	}
	
	
}
