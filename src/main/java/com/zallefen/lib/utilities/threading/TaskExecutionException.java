/*
 * A checked exception wrapping the Throwable that ended a task run; getCause returns that original
 * failure.
 */
package com.zallefen.lib.utilities.threading;

/**
 * Thrown by a task's executeTask, and dispatched to the task's receivers, when a run of the task
 * fails. The cause is the Throwable that ended the task.
 */
public class TaskExecutionException extends Exception {

	public TaskExecutionException(final Throwable cause) {
		super(cause);
	}
}
