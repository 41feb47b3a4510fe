/*
 * MXBean view of execution-time statistics. When registered with an MBeanServer, the getters read
 * as attributes and addCount and addTimeMicroseconds as operations. getLastUpdateTime returns a
 * Date rather than raw millis.
 */
package com.zallefen.lib.utilities.jmx.beans;

import java.util.Date;

public interface ExecutionTimeMXBean {
    public int getCount();

    public long getTotalTimeMicroseconds();

    public long getMaxTimeMicroseconds();

    public long getMinTimeMicroseconds();

    public int getNumberOverTimeThreshold();

    public long getCountForSamplePeriod();

    public Date getLastUpdateTime();

    public long getLastUpdateTimeMillis();

    public long getTimeSinceLastUpdate();

    public String getJmxPathObjectName();

    public void addCount(int c);

    public void addTimeMicroseconds(long microSeconds);
}
