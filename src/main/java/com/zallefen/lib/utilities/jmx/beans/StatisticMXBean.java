/*
 * A single long value, read as a statistic.
 */
package com.zallefen.lib.utilities.jmx.beans;

public interface StatisticMXBean {
    public long getValue();
}
