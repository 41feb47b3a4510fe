/*
 * Runs queued Runnables one at a time on a single worker thread started in the constructor, using
 * the Executor loop from RunnableExecutor. The worker records the begin and end time of each
 * Runnable in volatile fields so other threads can read them. Stopping interrupts that worker
 * once.
 */
package com.zallefen.lib.utilities.threading;

import com.zallefen.lib.utilities.jmx.path.JMXPath;

import java.util.Date;
import java.util.concurrent.BlockingQueue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SingleThreadedRunnableExecutor extends RunnableExecutor
{
   /**
    * Both start as construction time, so they are non-null before any Runnable runs.
    */
   private volatile Date lastBeginRunnableTime;
   private volatile Date lastEndRunnableTime;
   private volatile Thread thread;
   
   public static final String SERVICE_NAME = "com.sensis.aerobahn.SingleThreadedRunnableExecutor";

	private static final Log log = LogFactory.getLog(SingleThreadedRunnableExecutor.class);

   public SingleThreadedRunnableExecutor(String threadName)
   {
      // Defaults to first-in first-out order.
      this(threadName, true);
   }
   
   public SingleThreadedRunnableExecutor(String threadName, JMXPath jmxPathElement)
   {
      super(jmxPathElement);
      initialize(threadName);
   }
   
   public SingleThreadedRunnableExecutor(String threadName, boolean firstInFirstOut)
   {
      super(firstInFirstOut);
      initialize(threadName);
   }
   
   public SingleThreadedRunnableExecutor(String threadName, BlockingQueue<TimeStampedRunnable> runnableQueue)
   {
	   // A supplied queue is always taken in first-in first-out order.
	   super(runnableQueue, true);
	   initialize(threadName);
   }
   
   private void initialize(String threadName)
   {
      lastBeginRunnableTime = new Date();
      lastEndRunnableTime   = new Date();
      // A null name leaves the thread with the default name Java generates.
      if (threadName == null)
      {
         thread = new Thread(new Executor());
      }
      else
      {
         thread = new Thread(new Executor(), threadName);
      }
      thread.start();
   }
   

   public Date getLastBeginRunnableTime()
   {
      return lastBeginRunnableTime;
   }

   public Date getLastEndRunnableTime()
   {
      return lastEndRunnableTime;
   }

   @Override
   protected void stopRunnableExecutionNow()
   {
	   Thread tmpThread;
	   
	   tmpThread = thread;
	   // Clearing the field before interrupting makes a repeated stop find null and do nothing.
	   thread = null;
	   
	   if (tmpThread != null)
	   {
		   tmpThread.interrupt();
	   }
   }

   @Override
   protected void updateLastBeginRunnableTime()
   {
      lastBeginRunnableTime = new Date();
   }

   @Override
   protected void updateLastEndRunnableTime()
   {
      lastEndRunnableTime = new Date();
   }

}
