/*
 * Logs how full a bounded BlockingQueue is, in 10% bands. It warns once each time the fill level
 * enters a new band at or above 20%, and logs at info when the level drops below 10% after a
 * report. Callers can call logQueuePercentFullIfNecessary directly. They can also call start()
 * with a period so a Timer polls it, and stop() cancels that Timer. The last band reported is kept
 * between calls, so the same band is not logged twice in a row.
 */
package com.zallefen.lib.utilities;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;

import org.apache.commons.logging.Log;

public class QueueSizeLogger {

    /**
     * Records the last band reported; NOT_APPLICABLE marks that no band is outstanding.
     */
    private static enum LastQueueThresholdLogged {
        NOT_APPLICABLE, TWENTY, THIRTY, FOURTY, FIFTY, SIXTY, SEVENTY, EIGHTY, NINETY
    }
    
    protected static final String BASE_QUEUE_SIZE_RECOVERY_MESSAGE = " size below 10%.";
    
    /**
     * Starts as null, and any value other than NOT_APPLICABLE, including null, makes a check below
     * 10% return the recovery message.
     */
    private LastQueueThresholdLogged lastQueueThresholdLogged;
    private final Log log;
    private final BlockingQueue<?> blockingQueue;
    private final int queueMaxSize;
    private final Long timerPeriodInMilliseconds; // May be null, if no periodic queue check is to be done
    private final String queueName; // May be null, but useful logging
    
    // FOR TIMED QUEUE CHECKS:
    private Timer queueSizeCheckTimer;
    
    public QueueSizeLogger(Log log, BlockingQueue<?> blockingQueue, int queueMaxSize){
        this(log, blockingQueue, queueMaxSize, null, null);
    }
    
    public QueueSizeLogger(Log log, BlockingQueue<?> blockingQueue, int queueMaxSize,
            Long timerPeriodInMilliseconds, String queueName) {
        this.log = log;
        this.blockingQueue = blockingQueue;
        this.queueMaxSize = queueMaxSize;
        this.timerPeriodInMilliseconds = timerPeriodInMilliseconds;
        this.queueName = queueName;
    }
    
    /**
     * The first check runs at once (delay 0) and then repeats every period; with no period, no
     * timer is created.
     */
    public void start() {
        if (timerPeriodInMilliseconds != null) {
            String timerName = "Queue Size Logger for ";
            if (queueName != null) {
                timerName = timerName + queueName;
            } else {
                timerName = timerName + "unnamed queue";
            }
            queueSizeCheckTimer = new Timer(timerName);
            // The task runs on the Timer's own thread, which is why the check methods are
            // synchronized against callers on other threads.
            queueSizeCheckTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    logQueuePercentFullIfNecessary();
                }
            }, 0, timerPeriodInMilliseconds);
        } else {
            queueSizeCheckTimer = null;
        }
    }
    
    /**
     * A Timer built this way uses a non-daemon thread, so it keeps running until it is cancelled
     * here.
     */
    public void stop() {
        if (queueSizeCheckTimer != null) {
            queueSizeCheckTimer.cancel();
        }
    }
    
    public synchronized void logQueuePercentFullIfNecessary() {
        String logString = getQueuePercentFullLogString();
        if (logString != null) {
            // The recovery message is picked out by rebuilding its text and comparing, so it goes
            // to info and every band message goes to warn.
            if (logString.equals(getQueueNameForLoggingPurposes() + BASE_QUEUE_SIZE_RECOVERY_MESSAGE)) {
                log.info(logString);
            } else {
                log.warn(logString);
            }
        }
    }
    
    protected synchronized String getQueuePercentFullLogString(){
        // The cast to double avoids integer division. For example, 90 of 200 gives 0.45, which
        // falls in the 40% band, while int division would give 0. A max size of 0 gives Infinity,
        // which lands in the 90% band, or NaN when the queue is empty, which matches nothing.
        float percentQueueFull = (float) ((double) blockingQueue.size() / queueMaxSize);
        if(lastQueueThresholdLogged != LastQueueThresholdLogged.NOT_APPLICABLE && percentQueueFull < .1F) {
            lastQueueThresholdLogged = LastQueueThresholdLogged.NOT_APPLICABLE;
            return getQueueNameForLoggingPurposes() + BASE_QUEUE_SIZE_RECOVERY_MESSAGE;
            
        } 
        // Between 10% and 20% nothing is returned. Falling from 55% to 25% reports the 20% band
        // again, because the stored band differs.
        if (percentQueueFull >= .2F && percentQueueFull < .3F && lastQueueThresholdLogged != LastQueueThresholdLogged.TWENTY) {
            lastQueueThresholdLogged = LastQueueThresholdLogged.TWENTY;
            return getWarningStringForPercentage(20);
            
        } else if (percentQueueFull >= .3F && percentQueueFull < .4F && lastQueueThresholdLogged != LastQueueThresholdLogged.THIRTY) {
            lastQueueThresholdLogged = LastQueueThresholdLogged.THIRTY;
            return getWarningStringForPercentage(30);
            
        } else if (percentQueueFull >= .4F && percentQueueFull < .5F && lastQueueThresholdLogged != LastQueueThresholdLogged.FOURTY) {
            lastQueueThresholdLogged = LastQueueThresholdLogged.FOURTY;
            return getWarningStringForPercentage(40);
            
        } else if (percentQueueFull >= .5F && percentQueueFull < .6F && lastQueueThresholdLogged != LastQueueThresholdLogged.FIFTY) {
            lastQueueThresholdLogged = LastQueueThresholdLogged.FIFTY;
            return getWarningStringForPercentage(50);
            
        } else if (percentQueueFull >= .6F && percentQueueFull < .7F && lastQueueThresholdLogged != LastQueueThresholdLogged.SIXTY) {
            lastQueueThresholdLogged = LastQueueThresholdLogged.SIXTY;
            return getWarningStringForPercentage(60);
            
        } else if (percentQueueFull >= .7F && percentQueueFull < .8F && lastQueueThresholdLogged != LastQueueThresholdLogged.SEVENTY) {
            lastQueueThresholdLogged = LastQueueThresholdLogged.SEVENTY;
            return getWarningStringForPercentage(70);
            
        } else if (percentQueueFull >= .8F && percentQueueFull < .9F && lastQueueThresholdLogged != LastQueueThresholdLogged.EIGHTY) {
            lastQueueThresholdLogged = LastQueueThresholdLogged.EIGHTY;
            return getWarningStringForPercentage(80);
            
        } else if (percentQueueFull >= .9F && lastQueueThresholdLogged != LastQueueThresholdLogged.NINETY) {
            lastQueueThresholdLogged = LastQueueThresholdLogged.NINETY;
            return getWarningStringForPercentage(90);
        }
        return null;
    }
    
    protected String getWarningStringForPercentage(int percentQueueFull){
        // For example, 40 with no queue name gives "Queue is 40-50% full".
        return getQueueNameForLoggingPurposes() + " is " + percentQueueFull + "-" + (percentQueueFull + 10) + "% full";
    }
    
    /**
     * Falls back to "Queue" when no name was given, so messages always start with a label.
     */
    private String getQueueNameForLoggingPurposes() {
        if (queueName != null) {
            return queueName;
        } else {
            return "Queue";
        }
    }
    
}
