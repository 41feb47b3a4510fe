/*
 * Single callback that a task's notifyTaskRestartListener invokes when one is set.
 */
package com.zallefen.lib.utilities.threading;

public interface TaskRestartListener
{
	public void taskRestarting();
}
