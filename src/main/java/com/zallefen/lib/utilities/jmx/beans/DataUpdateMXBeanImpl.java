/*
 * Counts data updates and remembers the epoch millis of the most recent one. Callers record
 * updates through addDataUpdateEpochTime, and readers see the count, the last time and the time
 * elapsed since. reset puts both fields back to the no-update state, which
 * getMillisSinceLastUpdate reports as -1.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;

public class DataUpdateMXBeanImpl implements JMXResource, DataUpdateMXBean {
    private JMXPath path;
    /**
     * Null means there has been no update since construction or the last reset.
     */
    private Long lastUpdateEpochTimeMillis = null;
    private long totalCount = 0;

    public DataUpdateMXBeanImpl(JMXPath path) {
        this.path = path;
        reset();
    }

    @Override
    public JMXPath getJMXPath() {
        return this.path;
    }

    @Override
    public long getTotalCount() {
        return this.totalCount;
    }

    @Override
    public Long getLastUpdateEpochTimeMillis() {
        return this.lastUpdateEpochTimeMillis;
    }

    /**
     * -1 while there has been no update since the last reset.
     */
    @Override
    public long getMillisSinceLastUpdate() {
        // Read into a local once, so the null check and the subtraction use the same value even if
        // reset runs between them.
        Long lastUpdate = this.lastUpdateEpochTimeMillis;
        return lastUpdate == null ? -1 : System.currentTimeMillis() - lastUpdate;
    }

    @Override
    public void reset() {
        this.totalCount = 0;
        this.lastUpdateEpochTimeMillis = null;
    }

    public void addDataUpdateEpochTime(long dataUpdateEpochTime) {
        this.lastUpdateEpochTimeMillis = dataUpdateEpochTime;
        this.totalCount++;
    }

    public void addDataUpdateEpochTime() {
        addDataUpdateEpochTime(System.currentTimeMillis());
    }
}
