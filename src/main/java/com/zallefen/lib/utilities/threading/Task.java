package com.zallefen.lib.utilities.threading;

import com.zallefen.lib.utilities.patterns.Dispatcher;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs executeTask on its own thread in a loop, sleeping delayTime between runs; any failure ends
 * the loop and is dispatched as a TaskExecutionException.
 */
public abstract class Task extends Dispatcher<TaskExecutionException> implements Runnable, StartableAndStoppable {
	private static final Log log = LogFactory.getLog(Task.class);

	public static final long DEFAULT_DELAY_TIME = 1000;
	public static final long DEFAULT_INITIAL_DELAY_TIME = 0;

	private final long delayTime;
	private final long initialDelayTime;
	protected boolean initialDelayComplete = false;

	protected volatile boolean finished = false;
	protected boolean neverFinish = false;

	private TaskRestartListener taskRestartListener;

	private String taskName;
	private Thread taskThread;

	public Task(final long delayTime, final String name) {
		this(delayTime, DEFAULT_INITIAL_DELAY_TIME, name);
	}

	public Task(final long delayTime, final long initialDelayTime, final String name) {
		this.delayTime = delayTime;
		this.initialDelayTime = initialDelayTime;
		this.taskName = name;
	}

	public Task(final String name) {
		this(DEFAULT_DELAY_TIME, DEFAULT_INITIAL_DELAY_TIME, name);
	}

	public String getTaskName() {
		return taskName;
	}

	@Override
	public void start() {
		finished = false;
		// taskThread is recorded only once run() starts, so a stop() right after start() may find
		// it null and skip the interrupt.
		new Thread(this, getTaskName()).start();
	}

	/**
	 * Task has been told to stop, but will not stop completely until the task
	 * event loop is run again.
	 */
	public void preStop() {
		finished = true;
	}

	/**
	 * Task will terminate, but will not complete until it has completed its
	 * current loop. This method prevents the caller from returning until the
	 * current task loop, including cleanup performed in doCleanup(), has
	 * completed.
	 * 
	 * This prevents interrupts from occurring while the task is in the midst of
	 * performing cleanup.
	 */
	@Override
	public void stop() {
		preStop();

		/* Give the task up to 50 ms to end on its own. */
		try {
			Thread.sleep(50);
		} catch (final InterruptedException e) {
			/* Ignored. */
		}

		/*
		 * Task still hasn't stopped on its own. We now need to interrupt the
		 * task and give it time to finish current iteration.
		 */
		if (taskThread != null) {
			log.debug("Intentionally interrupting " + taskThread.getName() + " since the task is being stopped");
			// The interrupt wakes a sleeping loop so it exits; the join then waits at most 10 s
			// for the iteration and doCleanup.
			taskThread.interrupt();
			try {
				log.debug("Waiting for " + taskThread.getName() + " task to finish current execution.");
				taskThread.join(10000);
				log.debug("Finished waiting for " + taskThread.getName() + " task to finish current execution.");
			} catch (final InterruptedException e) {
				log.debug("InterruptedException thrown in stop:", e);
			}
		}

	}

	public void setNeverFinish(final boolean neverFinish) {
		this.neverFinish = neverFinish;
	}

	@Override
	public void run() {
		taskThread = Thread.currentThread();
		// With neverFinish set, the loop continues even after preStop or an exception, so a
		// failing task fails again every cycle.
		while (!finished || neverFinish) {
			try {
				/*
				 * Wait on the initial delay, the first time, if specified.
				 */
				if (initialDelayTime > 0 && !initialDelayComplete) {
					Thread.sleep(initialDelayTime);
					// Set only after a full sleep, so once completed the initial delay is never
					// repeated for this instance.
					initialDelayComplete = true;
				}
				executeTask();
				if (delayTime > 0) {
					Thread.sleep(delayTime);
				}
			} catch (final TaskExecutionException e) {
				log.error("TaskExecutionException thrown in task: " + taskName + ".", e);
				log.error("Cause was: ", e.getCause());
				finished = true;
				dispatch(e);
			} catch (final InterruptedException e) {
				if (log.isDebugEnabled()) {
					log.debug("InterruptedException thrown in task: " + taskName + ".", e);
				}
				finished = true;
				dispatch(new TaskExecutionException(e));
			} catch (final Exception e) {
				log.error("Exception thrown in task: " + taskName + ".", e);
				finished = true;
				dispatch(new TaskExecutionException(e));
			} catch (final Throwable e) {
				log.error("Throwable thrown in task: " + taskName + ".", e);
				finished = true;
				dispatch(new TaskExecutionException(e));
			}
		}
		// Runs on the task thread after the loop exits, including after failures.
		doCleanup();
	}

	/**
	 * Allow task to be restarted.
	 */
	public void restart() {
		// Only clears the flag; if run() has already returned, start() is needed to run again.
		finished = false;
	}

	/**
	 * Override this method to do any cleanup that should occur after the task
	 * completes
	 */
	public void doCleanup() {

	}

	/**
	 * Set a restart listener to be notified when the task is restarted
	 * 
	 * @param taskRestartListener
	 */
	public void setTaskRestartListener(final TaskRestartListener taskRestartListener) {
		this.taskRestartListener = taskRestartListener;
	}

	public void notifyTaskRestartListener() {
		if (taskRestartListener != null) {
			taskRestartListener.taskRestarting();
		}
	}

	public abstract void executeTask() throws TaskExecutionException;

	public void setTaskName(final String taskName) {
		this.taskName = taskName;
	}

	public boolean isFinished() {
		return finished;
	}

}
