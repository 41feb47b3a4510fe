/*
 * Monitoring view of a queue: its size and throughput counters, last-update timing, and a clear
 * operation.
 */
package com.zallefen.lib.utilities.jmx.beans;

import java.util.Date;

public interface QueueMXBean {
    public int getQueueSize();

    public int getClearCount();

    public int getMaxSize();

    public long getTotalAdded();

    public Date getLastUpdateTime();

    public long getLastUpdateTimeMillis();

    public long getTimeSinceLastUpdate();

    public void clear();
}
