/*
 * Names Commons Math StatisticalSummary as an MXBean interface without adding any methods.
 */
package com.zallefen.lib.utilities.jmx.beans;

import org.apache.commons.math.stat.descriptive.StatisticalSummary;

public interface StatisticalSummaryMXBean extends StatisticalSummary {
}
