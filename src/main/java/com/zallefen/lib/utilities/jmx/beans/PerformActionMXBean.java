/*
 * Exposes a single no-argument operation that management clients can invoke.
 */
package com.zallefen.lib.utilities.jmx.beans;

public interface PerformActionMXBean {
    public void performAction();
}
