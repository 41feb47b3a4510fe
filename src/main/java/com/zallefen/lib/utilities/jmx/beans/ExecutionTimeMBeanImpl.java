/*
 * Accumulates timings for one operation. addTimeMicroseconds adds to a running total, counts
 * samples above a threshold and stores each sample in a 60-second window keyed by arrival millis,
 * while addCount keeps its own invocation count. Max and min come from scanning that window at
 * most once every ten seconds each, folding the result into running extremes. The write methods
 * lock the instance; the window has its own lock, which the readers also take.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.JavaDateTimeUtils;
import com.zallefen.lib.utilities.jmx.path.JMXPath;

import java.util.TreeMap;

public class ExecutionTimeMBeanImpl implements ExecutionTimeMBean {
    private JMXPath path;
    private static final long TIMEOUT_MILLIS = 60000L;

    private static final Long SAMPLE_TIME_RESET_MILLIS = 10000L;

    private final Object sampleHistoryLock = new Object();

    /**
     * Keys are arrival millis, so a later sample in the same millisecond replaces the earlier one.
     * Guarded by sampleHistoryLock.
     */
    private TreeMap<Long, Long> sampleHistory = new TreeMap<>();

    private int count = 0;
    private long totalTimeMicroseconds = 0L;
    private int totalOverThreshold = 0;
    /**
     * Defaults to 60,000,000 microseconds, that is 60 s, unless a constructor overrides it. A
     * sample counts as over only when it is strictly greater.
     */
    private long thresholdMicroseconds = 60000000L;
    private long maxTime = 0L;
    /**
     * Stays at Long.MAX_VALUE until a scan sees a sample, and getMinTimeMicroseconds returns that
     * value before then.
     */
    private long minTime = Long.MAX_VALUE;
    /**
     * Null until the first max scan, so the first read always scans.
     */
    private Long maxLastSampleTime = null;
    private Long minLastSampleTime = null;
    private long lastUpdateTimeMillis = 0L;

    public ExecutionTimeMBeanImpl(JMXPath path) {
        this.path = path;
    }

    public ExecutionTimeMBeanImpl(JMXPath path, long thresholdMicroseconds) {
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
            // At now = 62,000 the cutoff is 2,000, so a head entry at 1,000 is removed and one at
            // 2,000 stays. The keys are ascending, so trimming from the head drops every expired
            // sample.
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
        // Outside a scan the cached value is returned, even if newer samples exist.
        if (shouldSampleBasedOnTime(this.maxLastSampleTime)) {
            synchronized (sampleHistoryLock) {
                for (Long value : sampleHistory.values()) {
                    // Folded into the old maximum, so maxTime never falls, even after the largest
                    // sample leaves the window.
                    this.maxTime = Math.max(this.maxTime, value);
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
                    this.minTime = Math.min(this.minTime, value);
                }
            }
            this.minLastSampleTime = JavaDateTimeUtils.nowUtc().toInstant().toEpochMilli();
        }
        return this.minTime;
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
                // Emptiness is rechecked on each pass, since firstKey throws on an empty map and
                // nothing was added here.
                while(!sampleHistory.isEmpty() && sampleHistory.firstKey() < (System.currentTimeMillis() - TIMEOUT_MILLIS)) {
                    sampleHistory.remove(sampleHistory.firstKey());
                }

                countForSamplePeriod = sampleHistory.size();
            }
        }

        return countForSamplePeriod;
    }

    @Override
    public long getLastUpdateTime() {
        return this.lastUpdateTimeMillis;
    }

    @Override
    public long getLastUpdateTimeMillis() {
        return this.lastUpdateTimeMillis;
    }

    @Override
    public long getTimeSinceLastUpdate() {
        // Before any recorded time, lastUpdateTimeMillis is zero, so this returns the full current
        // epoch millis.
        return System.currentTimeMillis() - this.lastUpdateTimeMillis;
    }

    @Override
    public JMXPath getJMXPath() {
        return this.path;
    }

    @Override
    public String getJmxPathObjectName() {
        return this.path.getObjectName();
    }

    @Override
    public String toString() {
        return this.getJMXPath().getDottedPath();
    }

    private boolean shouldSampleBasedOnTime(Long lastSampleTime) {
        // True only when strictly more than 10,000 ms have passed: after a scan at 5,000 it is
        // false at 15,000 and true at 15,001.
        return (lastSampleTime == null || (lastSampleTime + SAMPLE_TIME_RESET_MILLIS) < JavaDateTimeUtils.nowUtc().toInstant().toEpochMilli());
    }
}
