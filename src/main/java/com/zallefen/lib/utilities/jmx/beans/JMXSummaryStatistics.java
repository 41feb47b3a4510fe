/*
 * A Commons Math SummaryStatistics that also carries a JMX path. Values added through the
 * inherited addValue show up through the StatisticalSummary getters it exposes.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;

import org.apache.commons.math.stat.descriptive.SummaryStatistics;

public class JMXSummaryStatistics extends SummaryStatistics implements StatisticalSummaryMXBean, JMXResource {
    private final JMXPath jmxPath;

    public JMXSummaryStatistics(JMXPath jmxPath) {
        this.jmxPath = jmxPath;
    }
    
    @Override
    public JMXPath getJMXPath() {
        return jmxPath;
    }
}
