package com.zallefen.lib.utilities.events;

/**
 * Interface for receiving evicted element notifications. Typically used with
 * Map implementations.
 *
 * @param <T>
 *            the element type
 */
public interface EvictionNotificationListener<T> {

	/**
	 * Indicates that the provided element has been evicted
	 * 
	 * @param element
	 *            the element
	 */
	public void elementEvicted(T element);

}
