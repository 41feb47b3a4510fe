/*
 * Runs a subclass's executeTask whenever incoming system-time updates cross into a new interval of
 * the delay length, rather than sleeping on a thread of its own. Each update reaches
 * receiveSystemTimeUpdate, which feeds the time to a private trigger and calls executeTask only
 * when that trigger reports a new interval. A TaskExecutionException is logged, sets the finished
 * flag and is passed to dispatch. stop sets the same flag and restart clears it, while neverFinish
 * keeps the task firing regardless.
 */
package com.zallefen.lib.utilities.threading;

import com.zallefen.lib.utilities.patterns.Dispatcher;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class SystemTimeBasedTask extends Dispatcher<TaskExecutionException> implements SystemTimeReceiver {

	private static final Log log = LogFactory.getLog(SystemTimeBasedTask.class);
	
	public static final long DEFAULT_DELAY_TIME = 1000;

	private final SystemTimeBasedTimedTrigger timedTrigger;
	private boolean finished = false;
	private boolean neverFinish = false;
	private TaskRestartListener taskRestartListener;
	
	public SystemTimeBasedTask( final long delayTime )
	{
		// The delay is in milliseconds, so the granular factory is used; with the default 1000 the
		// task fires once per whole second of system time.
		timedTrigger = SystemTimeBasedTimedTrigger.createGranularTimedTrigger( delayTime );
	}
	
	public SystemTimeBasedTask()
	{
		this( DEFAULT_DELAY_TIME );
	}
	
	public void stop()
	{
		finished = true;
	}	
	
	public void setNeverFinish(boolean neverFinish) {
		this.neverFinish = neverFinish;
	}
	
	/**
	 * Allow task to be restarted.  
	 */
	public void restart()
	{
		finished = false;
	}
	
	/**
	 * Override this method to do any cleanup that should occur after the task completes
	 */	
	public void doCleanup() {

	}

	/**
	 * Set a restart listener to be notified when the task is restarted
	 * @param taskRestartListener
	 */	
	public void setTaskRestartListener( TaskRestartListener taskRestartListener )
	{
		this.taskRestartListener = taskRestartListener;
	}
	
	public void notifyTaskRestartListener()
	{
		if ( taskRestartListener != null )
			taskRestartListener.taskRestarting();
	}	
	
	@Override
	public final void receiveSystemTimeUpdate( final Long newSystemTime )
	{
		// neverFinish overrides finished, so with it set neither stop() nor a failed execution
		// halts triggering.
		if ( !finished || neverFinish)
		{
			timedTrigger.receiveSystemTimeUpdate( newSystemTime );
			// checkTrigger also records the interval it saw, so it must be called once per update;
			// a second call for the same time would return false.
			if ( timedTrigger.checkTrigger() )
			{
				try
				{
					executeTask( newSystemTime );
				}
				catch ( final TaskExecutionException e )
				{
					log.error( "TaskExecutionException thrown in task.", e );
					log.error( "Cause was: ", e.getCause() );
					// Setting this before dispatch makes later updates skip the task until
					// restart() is called, unless neverFinish is set.
					finished = true;
					dispatch( e );
				}
			}
		}
	}
	
	public abstract void executeTask( Long newSystemTime ) throws TaskExecutionException;
	

}
