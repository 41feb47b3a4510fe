/*
 * A read-only view of two counters, one for registrations and one for queries.
 */
package com.zallefen.lib.utilities.jmx.beans;

public interface RegisterCountMXBean {
    public int getRegistered();

    public int getQueried();
}
