/*
 * MXBean twin of the execution-time tracker. Each recorded duration goes into a running total, an
 * over-threshold tally and a map of samples from the last 60 seconds keyed by arrival millis,
 * while addCount tracks calls separately. Extremes are recomputed from that map no more than once
 * per ten seconds and merged into stored values. The write methods are synchronized on this, and
 * the sample map is also guarded by its own lock.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.JavaDateTimeUtils;
import com.zallefen.lib.utilities.jmx.path.JMXPath;

import java.util.Date;
import java.util.TreeMap;

public class ExecutionTimeMXBeanImpl implements ExecutionTimeMXBean {
    private JMXPath path;
    /**
     * An entry expires once its key is more than this many millis before the current time.
     */
    private static final long TIMEOUT_MILLIS = 60000L;

    private static final Long SAMPLE_TIME_RESET_MILLIS = 10000L;

    private final Object sampleHistoryLock = new Object();

    /**
     * At most one sample per millisecond; a second one at the same key overwrites the first.
     * Guarded by sampleHistoryLock.
     */
    private TreeMap<Long, Long> sampleHistory = new TreeMap<>();

    private int count = 0;
    private long totalTimeMicroseconds = 0L;
    private int totalOverThreshold = 0;
    /**
     * Defaults to 60 seconds expressed in microseconds; samples strictly above it increment
     * totalOverThreshold.
     */
    private long thresholdMicroseconds = 60000000L;
    private long maxTime = 0L;
    /**
     * Long.MAX_VALUE is what getMinTimeMicroseconds returns until some scan finds a sample.
     */
    private long minTime = Long.MAX_VALUE;
    private Long maxLastSampleTime = null;
    private Long minLastSampleTime = null;
    private long lastUpdateTimeMillis = 0L;

    public ExecutionTimeMXBeanImpl(JMXPath path) {
        this.path = path;
    }

    public ExecutionTimeMXBeanImpl(JMXPath path, long thresholdMicroseconds) {
        this.path = path;
        this.thresholdMicroseconds = thresholdMicroseconds;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public synchronized void addCount(int c) {
        this.count += c;
    }

    @Override
    public long getTotalTimeMicroseconds() {
        return this.totalTimeMicroseconds;
    }

    @Override
    public synchronized void addTimeMicroseconds(long microSeconds) {
        this.totalTimeMicroseconds += microSeconds;
        this.lastUpdateTimeMillis = System.currentTimeMillis();

        synchronized (sampleHistoryLock) {
            // For example, a 500-microsecond sample at now = 70,000 sets the cutoff to 10,000, and
            // older head entries are removed; the sorted keys make the head the oldest entry.
            sampleHistory.put(System.currentTimeMillis(), microSeconds);

            while(sampleHistory.firstKey() < (System.currentTimeMillis() - TIMEOUT_MILLIS)) {
                sampleHistory.remove(sampleHistory.firstKey());
            }
        }

        if (microSeconds > this.thresholdMicroseconds) {
            this.totalOverThreshold++;
        }
    }

    @Override
    public long getMaxTimeMicroseconds() {
        // Max and min each have their own last-scan time, so reading one does not delay a scan of
        // the other.
        if (shouldSampleBasedOnTime(this.maxLastSampleTime)) {
            synchronized (sampleHistoryLock) {
                for (Long value : sampleHistory.values()) {
                    // Never lowered, so the reported max may come from a sample older than the
                    // window.
                    maxTime = Math.max(this.maxTime, value);
                }
            }
            this.maxLastSampleTime = JavaDateTimeUtils.nowUtc().toInstant().toEpochMilli();
        }
        return this.maxTime;
    }

    @Override
    public long getMinTimeMicroseconds() {
        if (shouldSampleBasedOnTime(this.minLastSampleTime)) {
            synchronized (sampleHistoryLock) {
                for (Long value : sampleHistory.values()) {
                    minTime = Math.min(this.minTime, value);
                }
            }
            this.minLastSampleTime = JavaDateTimeUtils.nowUtc().toInstant().toEpochMilli();
        }
        return this.minTime;
    }

    @Override
    public String getJmxPathObjectName() {
        return this.path.getObjectName();
    }

    @Override
    public int getNumberOverTimeThreshold() {
        return this.totalOverThreshold;
    }

    @Override
    public long getCountForSamplePeriod() {
        long countForSamplePeriod = 0L;
        synchronized (sampleHistoryLock) {
            if (!sampleHistory.isEmpty()) {
                // Emptiness is tested on each pass because this loop may drain the whole map, and
                // firstKey throws on an empty map.
                while(!sampleHistory.isEmpty() && sampleHistory.firstKey() < (System.currentTimeMillis() - TIMEOUT_MILLIS)) {
                    sampleHistory.remove(sampleHistory.firstKey());
                }

                countForSamplePeriod = sampleHistory.size();
            }
        }

        return countForSamplePeriod;
    }

    @Override
    public Date getLastUpdateTime() {
        // Before the first recorded time, this is a Date at epoch zero.
        return new Date(this.lastUpdateTimeMillis);
    }

    @Override
    public long getLastUpdateTimeMillis() {
        return this.lastUpdateTimeMillis;
    }

    @Override
    public long getTimeSinceLastUpdate() {
        return System.currentTimeMillis() - this.lastUpdateTimeMillis;
    }

    @Override
    public String toString() {
        return this.path.getDottedPath();
    }

    private boolean shouldSampleBasedOnTime(Long lastSampleTime) {
        // Example: after a scan at 20,000, the next scan waits until now exceeds 30,000.
        return (lastSampleTime == null || (lastSampleTime + SAMPLE_TIME_RESET_MILLIS) < JavaDateTimeUtils.nowUtc().toInstant().toEpochMilli());
    }
}
