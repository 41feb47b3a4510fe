/*
 * The read side and reset operation for counting data updates and timing the latest one.
 */
package com.zallefen.lib.utilities.jmx.beans;

public interface DataUpdateMXBean {
    public long getTotalCount();

    public Long getLastUpdateEpochTimeMillis();

    public long getMillisSinceLastUpdate();

    public void reset();
}
