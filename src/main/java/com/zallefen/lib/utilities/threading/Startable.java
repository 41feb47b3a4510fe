/*
 * Contract for components that can be started with one call.
 */
package com.zallefen.lib.utilities.threading;

public interface Startable
{
	public void start();
}
