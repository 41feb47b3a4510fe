/*
 * Runs queued Runnables on a fixed pool of worker threads, each running the shared Executor loop
 * from RunnableExecutor and recording when it last began and finished a Runnable. Each worker's
 * number is appended to its thread name and parsed back later to pick its slot in the per-thread
 * time vectors. Stopping interrupts every worker after the base class clears its run flag.
 */
package com.zallefen.lib.utilities.threading;

import java.util.Date;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;

public class MultipleThreadedRunnableExecutor extends RunnableExecutor
{
	private Vector<Date> lastBeginRunnableTimes;
	private Vector<Date> lastEndRunnableTimes;
	private Vector<Thread> threadList;
	
	public static final String SERVICE_NAME = "com.sensis.aerobahn.MultipleThreadedRunnableExecutor";
	public static final String DEFAULT_THREAD_BASE_NAME = "MultipleThreadExecutor";

	public MultipleThreadedRunnableExecutor(int numberOfThreads)
	{
		this(numberOfThreads, DEFAULT_THREAD_BASE_NAME);
	}

	public MultipleThreadedRunnableExecutor(int numberOfThreads, String threadBaseName)
	{
		this(numberOfThreads, threadBaseName, true);
	}

	public MultipleThreadedRunnableExecutor(int numberOfThreads, String threadBaseName, boolean firstInFirstOut)
	{
		super(firstInFirstOut);
		initialize(numberOfThreads, threadBaseName);
	}
	
	public MultipleThreadedRunnableExecutor(int numberOfThreads, String threadBaseName, BlockingQueue<TimeStampedRunnable> runnableQueue)
	{
		super(runnableQueue, true);
		initialize(numberOfThreads, threadBaseName);
	}
	
	private void initialize(int numberOfThreads, String threadBaseName)
	{
		Thread thread;
		lastBeginRunnableTimes = new Vector<Date>();
		lastEndRunnableTimes   = new Vector<Date>();
		threadList             = new Vector<Thread>();
		for (int i = 0; i < numberOfThreads; ++i)
		{
			// Slot i must exist before thread i starts, because that worker later calls set(i) on
			// both vectors.
			lastBeginRunnableTimes.add(new Date());
			lastEndRunnableTimes.add(new Date());
			// Only the segment after the last underscore is parsed as the slot index, so a base
			// name "pool_a" gives "pool_a_3", which still maps to slot 3.
			thread = new Thread(new Executor(), threadBaseName + "_" + i);
			threadList.add(thread);
			thread.start();
		}
	}

	/**
	 * Returns the live vector, indexed by worker number, that the workers update in place.
	 */
	public Vector<Date> getLastBeginRunnableTimes()
	{
		return lastBeginRunnableTimes;
	}

	public Vector<Date> getLastEndRunnableTimes()
	{
		return lastEndRunnableTimes;
	}

	@Override
	protected void stopRunnableExecutionNow()
	{
	   // Interrupting wakes workers blocked on take so they can see the cleared run flag and exit.
	   for (Thread thread : threadList)
	   {
	      thread.interrupt();
	   }
	}

	@Override
	protected void updateLastBeginRunnableTime()
	{
		int index;
		String threadName;
		String[] splitStrings;
		
		threadName = Thread.currentThread().getName();
		splitStrings = threadName.split("_");
		index = Integer.parseInt(splitStrings[splitStrings.length - 1]);		
		lastBeginRunnableTimes.set(index, new Date());
	}

	@Override
	protected void updateLastEndRunnableTime()
	{
		int index;
		String threadName;
		String[] splitStrings;
		
		threadName = Thread.currentThread().getName();
		splitStrings = threadName.split("_");
		index = Integer.parseInt(splitStrings[splitStrings.length - 1]);		
		lastEndRunnableTimes.set(index, new Date());
	}
}
