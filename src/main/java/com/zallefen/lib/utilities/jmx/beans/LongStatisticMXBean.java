/*
 * Exposes a long statistic that a caller-supplied provider computes on every read rather than
 * storing it, paired with its JMX path.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;

public class LongStatisticMXBean implements JMXResource, StatisticMXBean {
    private final JMXPath path;
    private final LongValueProvider longValueProvider;

    public LongStatisticMXBean(JMXPath path, LongValueProvider longValueProvider) {
        this.path = path;
        this.longValueProvider = longValueProvider;
    }

    @Override
    public long getValue() {
        return longValueProvider.getValue();
    }

    @Override
    public JMXPath getJMXPath() {
        return path;
    }

    @FunctionalInterface
    public interface LongValueProvider {
        public long getValue();
    }

}
