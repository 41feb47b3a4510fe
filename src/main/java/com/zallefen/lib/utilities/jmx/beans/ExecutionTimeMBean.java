/*
 * Exposes execution-time statistics for a timed operation, plus the two write methods that feed
 * them. Extending JMXResource ties each instance to a JMX path. Unlike ExecutionTimeMXBean,
 * getLastUpdateTime here returns raw millis rather than a Date.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.jmx.path.JMXResource;

public interface ExecutionTimeMBean extends JMXResource {
    public int getCount();

    public long getTotalTimeMicroseconds();

    public long getMaxTimeMicroseconds();

    public long getMinTimeMicroseconds();

    public int getNumberOverTimeThreshold();

    public long getCountForSamplePeriod();

    public long getLastUpdateTime();

    public long getLastUpdateTimeMillis();

    public long getTimeSinceLastUpdate();

    public String getJmxPathObjectName();

    public void addCount(int c);

    public void addTimeMicroseconds(long microSeconds);
}
