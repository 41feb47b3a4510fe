package com.zallefen.lib.utilities.threading;

/**
 * Instances of this interface are used to pass a system time to an object.
 */
public interface SystemTimeReceiver
{
	/**
	 * Callers pass epoch milliseconds; a null fails when the trigger unboxes it.
	 */
	public void receiveSystemTimeUpdate( Long newSystemTime );
}
