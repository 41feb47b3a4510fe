/*
 * Holds a blocking queue of timestamped Runnables that subclasses drain with one or more threads
 * running the inner Executor loop. The constructor picks the queue: a FIFO linked queue, a linked
 * deque taken from the tail for newest-first order, a caller-supplied queue, or a JMX-registered
 * queue. Subclasses supply thread interruption and the begin and end time bookkeeping that the
 * loop calls around each Runnable.
 */
package com.zallefen.lib.utilities.threading;

import com.zallefen.lib.utilities.jmx.JMXUtility;
import com.zallefen.lib.utilities.jmx.beans.JMXBlockingQueue;
import com.zallefen.lib.utilities.jmx.path.JMXPath;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class allows you to queue any number of Runnables to run in sequence on an arbitrary number of threads.
 */
public abstract class RunnableExecutor
{
   private BlockingQueue<TimeStampedRunnable> runnableQueue;
   /**
    * Read by every worker at the top of each loop; volatile so a stop issued from another thread
    * is seen.
    */
   private volatile boolean keepRunning;
   private volatile boolean doneRunning;
   /**
    * When false, the queue must be a LinkedBlockingDeque, because workers cast it to take from the
    * tail.
    */
   private final boolean firstInFirstOut;
		
	private static final Log log = LogFactory.getLog(RunnableExecutor.class);

   public RunnableExecutor(boolean firstInFirstOut)
   {
      this.firstInFirstOut = firstInFirstOut;
      if (firstInFirstOut)
      {
         runnableQueue = new LinkedBlockingQueue<TimeStampedRunnable>();
      }
      else
      {
         runnableQueue = new LinkedBlockingDeque<TimeStampedRunnable>();
      }
      keepRunning = true;
      doneRunning = false;
   }
   
   public RunnableExecutor(BlockingQueue<TimeStampedRunnable> runnableQueue, boolean firstInFirstOut)
   {
	   this.runnableQueue = runnableQueue;
      this.firstInFirstOut = firstInFirstOut;
      keepRunning = true;
      doneRunning = false;
   }
   

   public RunnableExecutor(JMXPath jmxPathElement)
   {
      firstInFirstOut = true;
      // Bounded queue registered with JMX under the given path; always taken first-in first-out.
      runnableQueue = new JMXBlockingQueue<TimeStampedRunnable>(10000, jmxPathElement);
      JMXUtility.registerJMXResource((JMXBlockingQueue<TimeStampedRunnable>) runnableQueue);
      keepRunning = true;
      doneRunning = false;
   }
   
   public boolean queueRunnable(Runnable runnable)
   {
      // Stamps the Runnable with the enqueue time; returns false instead of blocking when a
      // bounded queue is full.
      return runnableQueue.offer(new TimeStampedRunnable(new Date(), runnable));
   }
   
   public void clearRunnables()
   {
      runnableQueue.clear();
   }
   

   protected abstract void stopRunnableExecutionNow();
   protected abstract void updateLastBeginRunnableTime();
   protected abstract void updateLastEndRunnableTime();
   
   public void stop()
   {
      // The flag is cleared before interrupting so a woken worker leaves its loop instead of
      // waiting for another Runnable.
      keepRunning = false;
      stopRunnableExecutionNow();
   }
   
   public Date getTimeStampOfOldestRunnableOnQueue()
   {
      TimeStampedRunnable timeStampedRunnable;
      
      // Peek reads the head, which is the earliest enqueued entry for both queue kinds, even when
      // workers take from the tail.
      timeStampedRunnable = runnableQueue.peek();
      
      if (timeStampedRunnable == null)
      {
        return null; 
      }
      else
      {
         return timeStampedRunnable.getTimeStamp();
      }
   }
   
   public int getRunnableQueueSize()
   {
      return runnableQueue.size();
   }
   
   public class Executor implements Runnable
   {
      @Override
      public void run()
      {
         TimeStampedRunnable timeStampedRunnable;
         
         while (keepRunning)
         {
            try
            {
               if (firstInFirstOut)
               {
                  timeStampedRunnable = runnableQueue.take();
               }
               else
               {
                  // Items are offered at the tail, so takeLast runs the newest first: after
                  // queueing A then B, B runs before A.
                  timeStampedRunnable = ((LinkedBlockingDeque<TimeStampedRunnable>) runnableQueue).takeLast();
               }
               if (timeStampedRunnable != null)
               {
                  updateLastBeginRunnableTime();
                  timeStampedRunnable.getRunnable().run();
                  // Skipped when the Runnable throws, so the end time then keeps its previous
                  // value.
                  updateLastEndRunnableTime();
               }
            }
            catch (InterruptedException e)
            { 
               /*
                * This is expected, we don't need to do anything
                */
            }
            catch (IllegalMonitorStateException e)
            {
               // Tolerated only during shutdown; while still running it is rethrown, which ends
               // this worker without setting doneRunning.
               if (!keepRunning)
               {
            	   log.trace("The following exception was caught while we were shutting down:", e);
               }
               else
               {
            	   throw e;
               }
            }
            catch (Throwable t)
            {
               // Any other failure is logged and the loop continues with the next Runnable.
               log.error("The following throwable was caught while trying to process a Runnable.  " +
            		   "We're logging it and continuing on so that the runnable executor thread won't blow up.  " +
            		   "The stack trace is:", t);
            }
         }
         
         // Set by whichever worker leaves the loop first, so with several workers it does not show
         // that all have stopped.
         doneRunning = true;
      }
   }
   
   public boolean isDoneRunning()
   {
      return doneRunning;
   }
   
   public List<Runnable> getQueuedRunnables()
   {
      List<Runnable> runnables;
      
      runnables = new ArrayList<Runnable>();
      
      // Builds a new list in the queue's iteration order without removing anything.
      for (TimeStampedRunnable timeStampedRunnable: runnableQueue)
      {
         runnables.add(timeStampedRunnable.getRunnable());
      }
      
      return runnables;
   }
}
