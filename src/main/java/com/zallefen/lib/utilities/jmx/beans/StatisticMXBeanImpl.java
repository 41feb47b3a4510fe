/*
 * Stores a long counter that callers set or increment and readers fetch, paired with its JMX path.
 * LongStatisticMXBean computes its value through a provider instead.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;

public class StatisticMXBeanImpl implements JMXResource, StatisticMXBean {
    private final JMXPath path;

    private long value;

    public StatisticMXBeanImpl(JMXPath path) {
        this.path = path;
        this.value = 0;
    }

    public StatisticMXBeanImpl(JMXPath path, long value) {
        this.path = path;
        this.value = value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void increment() {
        this.value += 1L;
    }

    public void increment(long count) {
        // Adds count as given, so a negative count lowers the value; long addition wraps on
        // overflow.
        this.value += count;
    }

    @Override
    public long getValue() {
        return this.value;
    }

    @Override
    public JMXPath getJMXPath() {
        return path;
    }

}
