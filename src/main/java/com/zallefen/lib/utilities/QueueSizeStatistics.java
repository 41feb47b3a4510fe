/*
 * Tracks the largest size a BlockingQueue reaches within each period and logs it at debug level
 * from a Timer, then resets it. The maximum only grows when callers invoke updateStats, so it
 * reflects sizes sampled at those calls and at each reset. stop() cancels the timer and clears the
 * reference, which lets start() be used again.
 */
package com.zallefen.lib.utilities;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueueSizeStatistics {

    private static final Log log = LogFactory.getLog(QueueSizeStatistics.class);
    
    private final String queueName;
    private final BlockingQueue queue;
    private final long period;
    private int maxQueueSize;
    private Timer timer;

    public QueueSizeStatistics(String aQueueName, BlockingQueue aQueue, long aPeriod) {
        queueName = aQueueName;
        queue = aQueue;
        period = aPeriod;
    }

    /**
     * The stats reset before the guard, so a repeated start still resets the maximum but only logs
     * an error instead of creating a second timer.
     */
    public void start() {
        clearStats();
        if (timer != null) {
            log.error("Error trying to start the QueueSizeStatistics more than once!");
        } else {
            if (log.isDebugEnabled()) {
                log.debug("Starting queue size statistics timer for queue: " + queueName);
            }
            if(log.isTraceEnabled()) {
                log.trace("Stack trace:", new Throwable("Starting queue monitor timer"));
            }
            timer = new Timer("QueueSizeStatistics Timer for " + queueName);
            // The first report comes after one full period, because the delay equals the period.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    printAndClearStats();
                }
            }, period, period);
        }
    }

    public void stop() {
        if (timer != null) {
            if (log.isDebugEnabled()) {
                log.debug("Stopping queue size statistics timer for queue: " + queueName);
            }
            if(log.isTraceEnabled()) {
                log.trace("Stack trace:", new Throwable("Stopping queue monitor timer"));
            }
            timer.cancel();
            timer = null;
            clearStats();
        }
    }

    public void logQueueFull() {
        log.error("QUEUE FULL: " + queueName + " queue filled up - it's size is " + queue.size());
    }

    /**
     * This is synchronized with the timer thread's report-and-reset, so an update cannot be lost
     * between the two.
     */
    public synchronized void updateStats() {
        int queueSize = queue.size();
        if ( queueSize > maxQueueSize ) {
            maxQueueSize = queueSize;
        }                
    }

    private synchronized void clearStats() {
        maxQueueSize = queue.size();
    }

    /**
     * After reporting, the maximum restarts from the current size rather than zero.
     */
    private synchronized void printAndClearStats() {
        if (log.isDebugEnabled()) {
            log.debug("Queue '" + queueName + "': maximum size in last " + period + " ms was " + maxQueueSize);
        }
        clearStats();
    }
    
}
