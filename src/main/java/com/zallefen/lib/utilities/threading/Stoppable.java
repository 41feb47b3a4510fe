/*
 * Contract for components that can be stopped with one call.
 */
package com.zallefen.lib.utilities.threading;

public interface Stoppable
{
	public void stop();
}
