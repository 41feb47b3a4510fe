/*
 * Holds the registration and query counters behind RegisterCountMXBean. Callers raise them with
 * the increment methods, and nothing here decreases them.
 */
package com.zallefen.lib.utilities.jmx.beans;

import com.zallefen.lib.utilities.jmx.path.JMXPath;
import com.zallefen.lib.utilities.jmx.path.JMXResource;

public class RegisterCountMXBeanImpl implements JMXResource, RegisterCountMXBean {
    private final JMXPath path;

    /**
     * Starts at 1, not 0, so the first increment reports 2.
     */
    private int registered = 1;
    private int queried = 0;

    public RegisterCountMXBeanImpl(JMXPath jmxPath) {
        this.path = jmxPath;
    }

    @Override
    public int getRegistered() {
        return this.registered;
    }

    @Override
    public int getQueried() {
        return this.queried;
    }

    @Override
    public JMXPath getJMXPath() {
        return this.path;
    }

    public void incrementRegistered() {
        this.registered++;
    }

    public void incrementQueried() {
        this.queried++;
    }
}
