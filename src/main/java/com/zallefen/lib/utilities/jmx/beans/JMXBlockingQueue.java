/*
 * A bounded LinkedBlockingQueue that also keeps JMX statistics. Every successful insert passes
 * through added(), which bumps the total, raises the recorded peak size and stamps the update
 * time. clear(boolean) stamps the time and can count the clear. The getters read volatile fields
 * without locking, so a monitor never blocks writers.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;

import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A bounded blocking queue that reports its size, clears and additions through JMX.
 * When clearQueueWhenFull is true, offer fails at once on a full queue so that the caller can
 * clear it; when false, offer waits for room instead.
 */
public class JMXBlockingQueue<T> extends LinkedBlockingQueue<T> implements QueueMXBean, JMXResource {
    private final JMXPath jmxPath;
    private final boolean clearQueueWhenFull;

    private volatile int clearCount = 0;
    private volatile int maxSize = 0;
    private volatile long totalAdded = 0;
    private volatile long lastUpdateTimeMillis = System.currentTimeMillis();

    public JMXBlockingQueue(int capacity, JMXPath jmxPath) {
        this(capacity, jmxPath, true);
    }

    public JMXBlockingQueue(int capacity, JMXPath jmxPath, boolean clearQueueWhenFull) {
        super(capacity);
        this.jmxPath = jmxPath;
        this.clearQueueWhenFull = clearQueueWhenFull;
    }

    @Override
    public boolean offer(T element) {
        // In waiting mode offer becomes put, so AbstractQueue.add and addAll, which call offer,
        // block on a full queue instead of failing. An interrupt restores the thread's flag and
        // reports false.
        if (!clearQueueWhenFull) {
            try {
                put(element);
                return true;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // In clear mode a false result means the queue was full, and nothing is counted. With
        // capacity 3, a fourth offer before any take returns false and the total stays 3.
        // clear(true) then empties the queue, counts one clear and leaves the peak at 3.
        boolean added = super.offer(element);
        if (added) {
            added();
        }
        return added;
    }

    @Override
    public void put(T element) throws InterruptedException {
        // added() runs only after the insert succeeded, so an interrupted put counts nothing.
        super.put(element);
        added();
    }

    /**
     * Synchronized so that concurrent inserts lose no increment of the volatile long and no peak
     * update. The peak is the size read just after this insert.
     */
    private synchronized void added() {
        totalAdded++;
        maxSize = Math.max(maxSize, size());
        lastUpdateTimeMillis = System.currentTimeMillis();
    }

    /**
     * Empties the queue. A clear forced by a full queue is counted in the clear count.
     */
    public synchronized void clear(boolean queueWasFull) {
        super.clear();
        if (queueWasFull) {
            clearCount++;
        }
        lastUpdateTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void clear() {
        clear(false);
    }

    @Override
    public int getQueueSize() {
        return size();
    }

    @Override
    public int getClearCount() {
        return clearCount;
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public long getTotalAdded() {
        return totalAdded;
    }

    @Override
    public Date getLastUpdateTime() {
        return new Date(lastUpdateTimeMillis);
    }

    @Override
    public long getLastUpdateTimeMillis() {
        return lastUpdateTimeMillis;
    }

    @Override
    public long getTimeSinceLastUpdate() {
        return System.currentTimeMillis() - lastUpdateTimeMillis;
    }

    @Override
    public JMXPath getJMXPath() {
        return jmxPath;
    }
}
