package com.zallefen.lib.utilities;

/**
 * Simple class to provide unique long counter values.
 *
 */
public class Counter {
	
	private long nextValue;

	/**
	 * Create a counter at 0
	 */
	public Counter() {
		this(0L);
	}

	/**
	 * Create a counter at a defined value
	 * @param initValue
	 */
	public Counter(long initValue) {
		nextValue = initValue;
	}
	
	/**
	 * Get the next unique counter value
	 * @return
	 */
	public long nextValue() {
		// Post-increment: the first call returns the initial value, e.g. 0 for the no-argument
		// constructor. Not synchronized.
		return nextValue++;
	}
}
